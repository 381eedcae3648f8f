/*
 * Forwards every action event it receives, unchanged, to the showHelp method of the DeliveryDialog
 * passed to its constructor.
 */
package dordeto.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HelpPanelActionListener implements ActionListener {

    // Referenz auf den übergeordneten Dialog
    private DeliveryDialog dialog;

    HelpPanelActionListener(DeliveryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        dialog.showHelp(e);
    }

}
