/*
 * Forwards every action event, unchanged, to pdfButtonActionPerformed on the DeliveryNotePanel
 * passed in, so that panel handles the click.
 */
package dordeto.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PanelActionListener200 implements ActionListener {

    // Referenz auf das übergeordnete Panel
    private DeliveryNotePanel panel;

    PanelActionListener200(DeliveryNotePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        panel.pdfButtonActionPerformed(e);
    }

}
