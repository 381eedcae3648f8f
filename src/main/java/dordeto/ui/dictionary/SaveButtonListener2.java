/*
 * Routes the Save button to the dialog's save, which keeps the dialog open when validation fails.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveButtonListener2 implements ActionListener {
    private DeliveryTypeDialog dialog;

    SaveButtonListener2(DeliveryTypeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.save();
    }
}
