/*
 * Keeps the panel's edit, delete and copy buttons in step with every change of the table
 * selection, including changes made by keyboard or by selectRow.
 */
package dordeto.ui.dictionary;

import dordeto.dto.DictLieferantStatusDto;

final class TableSelectionListener implements javax.swing.event.ListSelectionListener {
    private SupplierStatusPanel panel;

    TableSelectionListener(SupplierStatusPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void valueChanged(javax.swing.event.ListSelectionEvent e) {
        int[] selectedRows = panel.table.getSelectedRows();

        // For example, with rows 2 and 5 selected only delete is enabled; if row 5 is a standard
        // entry, the loop below turns delete off as well, leaving all three buttons disabled.
        if (selectedRows.length == 0) {
            panel.editButton.setEnabled(false);
            panel.deleteButton.setEnabled(false);
            panel.copyButton.setEnabled(false);
        } else if (selectedRows.length == 1) {
            panel.editButton.setEnabled(true);
            panel.deleteButton.setEnabled(true);
            panel.copyButton.setEnabled(true);
        } else {
            panel.editButton.setEnabled(false);
            panel.deleteButton.setEnabled(true);
            panel.copyButton.setEnabled(false);
        }

        // The loop stops at the first standard entry, since one is enough to block deletion.
        for (int selectedRow : selectedRows) {
            DictLieferantStatusDto status = (DictLieferantStatusDto) panel.table.getValueAt(selectedRow, 0);
            if (status.isStandard()) {
                panel.deleteButton.setEnabled(false);
                break;
            }
        }
    }
}
