/*
 * Forwards the Save button to SupplierGroupDialog.save, which either shows validation errors and
 * keeps the dialog open or stores the group and hides it.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogSaveListener2 implements ActionListener {
    private SupplierGroupDialog dialog;

    DialogSaveListener2(SupplierGroupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        dialog.save();
    }
}
