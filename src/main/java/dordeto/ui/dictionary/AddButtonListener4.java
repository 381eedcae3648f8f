/*
 * Handles the panel's Add button by opening the delivery type dialog with no item, which the
 * dialog treats as a new entry.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddButtonListener4 implements ActionListener {
    private DeliveryTypePanel panel;

    AddButtonListener4(DeliveryTypePanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // A null item with allowStandardChange false makes the dialog create a new dto, and
        // AddDoneCallback then refreshes the panel.
        DeliveryTypeDialog dialog = new DeliveryTypeDialog(panel.context, null, false, new AddDoneCallback(panel));
        // The dialog is modal, so this call blocks until it is saved or cancelled.
        dialog.setVisible(true);
    }

}
