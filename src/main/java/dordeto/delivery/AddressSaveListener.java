/*
 * Forwards every action event unchanged to SenderDetailsPanel.footerPickButtonActionPerformed; it
 * keeps no state beyond the panel reference.
 */
package dordeto.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddressSaveListener implements ActionListener {

    private SenderDetailsPanel panel;

    AddressSaveListener(final SenderDetailsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        this.panel.footerPickButtonActionPerformed(evt);
    }
}
