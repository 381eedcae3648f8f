/*
 * Deletes the selected supplier statuses after a yes/no confirmation that lists them, refuses the
 * whole batch if any of them is a standard entry, then saves the dictionary and reloads the
 * panel's table.
 */
package dordeto.ui.dictionary;

import java.util.ArrayList;
import java.util.List;

import dordeto.dto.DictLieferantStatusDto;

final class DeleteActionListener implements java.awt.event.ActionListener {
    private SupplierStatusPanel panel;

    DeleteActionListener(SupplierStatusPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(java.awt.event.ActionEvent evt) {

        int[] selectedRows = panel.table.getSelectedRows();

        List<DictLieferantStatusDto> statusList = new ArrayList<>();
        String bez = "";
        // Each row's toString goes on its own line of the confirmation text; a standard entry
        // anywhere stops the method before anything is removed, e.g. with rows 1 and 3 selected
        // and row 3 standard, neither row is deleted.
        for (int selectedRow : selectedRows) {
            DictLieferantStatusDto status = (DictLieferantStatusDto) panel.table.getValueAt(selectedRow, 0);
            statusList.add(status);
            bez = bez + "\n" + status;
            if (status.isStandard()) {
                panel.app.showStandardNotDeletable();
                return;
            }
        }

        int i = javax.swing.JOptionPane.showConfirmDialog(null, panel.app.getString(364) + "\n" + bez, panel.app.getString(60), javax.swing.JOptionPane.YES_NO_OPTION);

        if (i == javax.swing.JOptionPane.YES_OPTION) {
            for (DictLieferantStatusDto s : statusList) {
                panel.app.getDictionaries().supplierStatuses().remove(s);
            }
            try {
                panel.app.getDictionaries().supplierStatuses().save();
            } catch (Exception e) {
                javax.swing.JOptionPane.showMessageDialog(null, e.toString(), panel.app.getString(60), javax.swing.JOptionPane.ERROR_MESSAGE);
            }
            panel.reloadTable();
        }
    }
}
