/*
 * Routes the Edit button's action to editSelected, which opens the editor only when a single row
 * is selected.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditButtonListener3 implements ActionListener {
    private DeliveryTypePanel panel;

    EditButtonListener3(DeliveryTypePanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.editSelected();
    }
}
