/*
 * On every mouse press in the status table, recomputes which buttons are enabled from the current
 * selection, using the same rules as TableSelectionListener, and on a double press either accepts
 * the selection or opens the edit dialog.
 */
package dordeto.ui.dictionary;

import dordeto.dto.DictLieferantStatusDto;

final class TableMouseListener2 extends java.awt.event.MouseAdapter {
    private SupplierStatusPanel panel;

    TableMouseListener2(SupplierStatusPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void mousePressed(java.awt.event.MouseEvent evt) {

        int[] selectedRows = panel.table.getSelectedRows();

        // No rows selected disables all three buttons, one row enables all three, and several rows
        // allow only delete, because edit and copy need a single row.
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

        // Any standard entry in the selection disables delete, matching the refusal in
        // DeleteActionListener.
        for (int selectedRow : selectedRows) {
            DictLieferantStatusDto status = (DictLieferantStatusDto) panel.table.getValueAt(selectedRow, 0);
            if (status.isStandard()) {
                panel.deleteButton.setEnabled(false);
                break;
            }
        }


        if (evt != null && evt.getClickCount() == 2) {
            if (panel.listener != null) {
                panel.listener.accept();
            } else {
                panel.openEditDialog();
            }
        }
    }
}
