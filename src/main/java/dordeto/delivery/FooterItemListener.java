/*
 * Forwards every item event unchanged to SenderDetailsPanel.footerComboItemStateChanged; it keeps
 * no state beyond the panel reference.
 */
package dordeto.delivery;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class FooterItemListener implements ItemListener {

    private SenderDetailsPanel panel;

    FooterItemListener(final SenderDetailsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void itemStateChanged(final ItemEvent evt) {
        this.panel.footerComboItemStateChanged(evt);
    }
}
