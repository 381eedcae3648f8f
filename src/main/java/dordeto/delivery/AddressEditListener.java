/*
 * Forwards every action event unchanged to SenderDetailsPanel.addressPickButtonActionPerformed; it
 * keeps no state beyond the panel reference.
 */
package dordeto.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddressEditListener implements ActionListener {

    private SenderDetailsPanel panel;

    AddressEditListener(final SenderDetailsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        this.panel.addressPickButtonActionPerformed(evt);
    }
}
