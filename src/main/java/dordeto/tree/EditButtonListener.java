/*
 * Forwards an edit-button click from the warehouse dialog to its tree builder's editEntry, and
 * skips the call when no builder is set.
 */
package dordeto.tree;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditButtonListener implements ActionListener {
    private WarehouseDialog dialog;

    EditButtonListener(WarehouseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        if (this.dialog.tree != null) {
            this.dialog.tree.editEntry();
        }
    }
}
