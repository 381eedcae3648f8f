/*
 * Hides the InfoDialog passed to the constructor whenever the action fires; setVisible(false)
 * hides the dialog but does not dispose it.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseDialogListener implements ActionListener {

    private InfoDialog dialog = null;

    CloseDialogListener(InfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.dialog.setVisible(false);
    }

}
