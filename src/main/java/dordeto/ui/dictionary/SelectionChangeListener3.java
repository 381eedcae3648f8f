/*
 * Keeps the panel's edit, delete and copy buttons in step with every change of the table
 * selection, using the same rules as TableMouseAdapter2.
 */
package dordeto.ui.dictionary;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import dordeto.dto.LieferungsartDto;

/**
 * Table selected
 */
final class SelectionChangeListener3 implements ListSelectionListener {

    private DeliveryTypePanel owner;

    SelectionChangeListener3(DeliveryTypePanel owner) {
        this.owner = owner;
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        int[] rows = owner.table.getSelectedRows();
        // Zero rows disables all three, one row enables all three, and several rows allow only
        // delete.
        if (rows.length == 0) {
            owner.editButton.setEnabled(false);
            owner.deleteButton.setEnabled(false);
            owner.copyButton.setEnabled(false);
        } else if (rows.length == 1) {
            owner.editButton.setEnabled(true);
            owner.deleteButton.setEnabled(true);
            owner.copyButton.setEnabled(true);
        } else {
            owner.editButton.setEnabled(false);
            owner.deleteButton.setEnabled(true);
            owner.copyButton.setEnabled(false);
        }
        // Any standard entry in the selection turns delete off again; e.g. three rows with one
        // standard among them leave all three buttons disabled.
        for (int i = 0; i < rows.length; i++) {
            LieferungsartDto item = (LieferungsartDto) owner.table.getValueAt(rows[i], 0);
            if (item.isStandard()) {
                owner.deleteButton.setEnabled(false);
                break;
            }
        }
    }
}
