/*
 * Relays button action events to LiefpositionDialog's static cancel handler, passing the dialog
 * captured at construction and the event unchanged.
 */
package dordeto.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogActionListener implements ActionListener {
    private LiefpositionDialog dialog;

    DialogActionListener(final LiefpositionDialog dlg) {
        this.dialog = dlg;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        LiefpositionDialog.cancelButtonActionPerformed(this.dialog, evt);
    }
}
