/*
 * Opens the supplier status dialog on the single selected status with true as the third argument,
 * and reports back through StatusCopyCallback2, which reloads the table and selects the entry.
 */
package dordeto.ui.dictionary;

import dordeto.dto.DictLieferantStatusDto;

final class CopyActionListener implements java.awt.event.ActionListener {
    private SupplierStatusPanel panel;

    CopyActionListener(SupplierStatusPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(java.awt.event.ActionEvent evt) {
        int[] selectedRows = panel.table.getSelectedRows();

        // With zero rows or several rows selected nothing happens; column 0 holds the status
        // object itself, not its text.
        if (selectedRows.length == 1) {
            DictLieferantStatusDto status = (DictLieferantStatusDto) panel.table.getValueAt(selectedRows[0], 0);
            SupplierStatusDialog dialog = new SupplierStatusDialog(panel.app, status, true, new StatusCopyCallback2(panel));
            dialog.setVisible(true);
        }
    }
}
