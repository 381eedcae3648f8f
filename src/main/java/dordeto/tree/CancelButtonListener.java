/*
 * Hides the warehouse dialog when its cancel button is clicked, without passing any selection to
 * the dialog's handler.
 */
package dordeto.tree;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelButtonListener implements ActionListener {
    private WarehouseDialog dialog;

    CancelButtonListener(WarehouseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.dialog.setVisible(false);
    }
}
