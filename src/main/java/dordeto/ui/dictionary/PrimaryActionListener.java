/*
 * Passes each action event, together with its SupplierStatusDialog, to the static
 * cancelButtonActionPerformed.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PrimaryActionListener implements ActionListener {
    private SupplierStatusDialog dialog;

    PrimaryActionListener(SupplierStatusDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        SupplierStatusDialog.cancelButtonActionPerformed(dialog, e);
    }
}
