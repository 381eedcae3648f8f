/*
 * Item listener attached to a PaymentPanel's payment method combo box; its itemStateChanged takes
 * no action on any event.
 */
package dordeto.delivery;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ZahlungsmethodeSelectionListener implements ItemListener {

    private PaymentPanel panel;

    ZahlungsmethodeSelectionListener(final PaymentPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void itemStateChanged(final ItemEvent evt) {
    }
}
