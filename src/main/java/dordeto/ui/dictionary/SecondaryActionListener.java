/*
 * Passes each action event, together with its SupplierStatusDialog, to the static
 * saveButtonActionPerformed.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SecondaryActionListener implements ActionListener {
    private SupplierStatusDialog dialog;

    SecondaryActionListener(SupplierStatusDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        SupplierStatusDialog.saveButtonActionPerformed(dialog, e);
    }
}
