/*
 * Copies the single selected delivery type by opening the dialog prefilled with it in create mode.
 * With allowStandardChange true the name stays editable and the source entry counts in the
 * duplicate-name check, so the copy needs a new name.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import dordeto.dto.LieferungsartDto;

final class DuplicateButtonListener implements ActionListener {
    private DeliveryTypePanel panel;

    DuplicateButtonListener(DeliveryTypePanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        int[] rows = panel.table.getSelectedRows();
        // Does nothing unless exactly one row is selected.
        if (rows.length == 1) {
            LieferungsartDto item = (LieferungsartDto) panel.table.getValueAt(rows[0], 0);
            DeliveryTypeDialog dialog = new DeliveryTypeDialog(panel.context, item, true, new EditButtonCallback(panel));
            dialog.setVisible(true);
        }
    }
}
