/*
 * Forwards every action event, unchanged, to taxBoxActionPerformed on the DeliveryNotePanel passed
 * in, so that panel handles the event.
 */
package dordeto.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PanelActionListener600 implements ActionListener {

    // Referenz auf das übergeordnete Panel
    private DeliveryNotePanel panel;

    PanelActionListener600(DeliveryNotePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        panel.taxBoxActionPerformed(e);
    }

}
