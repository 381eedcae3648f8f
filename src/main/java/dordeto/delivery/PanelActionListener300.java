/*
 * Forwards every action event, unchanged, to unitBoxActionPerformed on the DeliveryNotePanel
 * passed in, so that panel handles the event.
 */
package dordeto.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PanelActionListener300 implements ActionListener {

    // Referenz auf das übergeordnete Panel
    private DeliveryNotePanel panel;

    PanelActionListener300(DeliveryNotePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        panel.unitBoxActionPerformed(e);
    }

}
