/*
 * Hides the supplier group dialog when Cancel is pressed, without calling save, so edits in the
 * form are discarded.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogCancelListener2 implements ActionListener {
    private SupplierGroupDialog dialog;

    DialogCancelListener2(SupplierGroupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        dialog.setVisible(false);
    }
}
