/*
 * Handles the save button by asking the warehouse dialog to confirm the selected node, which
 * passes it on and hides the dialog.
 */
package dordeto.tree;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveButtonListener implements ActionListener {
    private WarehouseDialog dialog;

    SaveButtonListener(WarehouseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.dialog.confirmSelection();
    }
}
