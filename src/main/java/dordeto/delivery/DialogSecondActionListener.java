/*
 * Hands each action event to LiefpositionDialog's static save handler, together with the dialog
 * instance stored at construction and the unchanged event.
 */
package dordeto.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogSecondActionListener implements ActionListener {
    private LiefpositionDialog dialog;

    DialogSecondActionListener(final LiefpositionDialog dlg) {
        this.dialog = dlg;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        LiefpositionDialog.saveButtonActionPerformed(this.dialog, evt);
    }
}
