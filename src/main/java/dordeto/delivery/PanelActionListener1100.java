/*
 * Forwards every action event, unchanged, to emailButtonActionPerformed on the DeliveryNotePanel
 * passed in, so that panel handles the click.
 */
package dordeto.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PanelActionListener1100 implements ActionListener {

    // Referenz auf das übergeordnete Panel
    private DeliveryNotePanel panel;

    PanelActionListener1100(DeliveryNotePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        panel.emailButtonActionPerformed(e);
    }

}
