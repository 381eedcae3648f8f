/*
 * Item listener attached to a PaymentPanel's account combo box; its itemStateChanged takes no
 * action on any event.
 */
package dordeto.delivery;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class GeldkontoSelectionListener implements ItemListener {

    private PaymentPanel panel;

    GeldkontoSelectionListener(final PaymentPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void itemStateChanged(final ItemEvent evt) {
    }
}
