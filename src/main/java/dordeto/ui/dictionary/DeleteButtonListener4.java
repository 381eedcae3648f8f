/*
 * Deletes the selected delivery types after a yes/no confirmation, and refuses the whole batch if
 * any selected entry is flagged standard. All removals are persisted with one save call, and the
 * table is reloaded whether or not that save succeeds.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import dordeto.dto.LieferungsartDto;

final class DeleteButtonListener4 implements ActionListener {
    private DeliveryTypePanel panel;

    DeleteButtonListener4(DeliveryTypePanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        int[] rows = panel.table.getSelectedRows();

        List<LieferungsartDto> list = new ArrayList<LieferungsartDto>();
        String names = "";
        for (int i = 0; i < rows.length; i++) {
            // Column 0 holds the dto itself, as reloadTable fills it.
            LieferungsartDto item = (LieferungsartDto) panel.table.getValueAt(rows[i], 0);
            list.add(item);
            names += "\n" + item;

            // One standard entry anywhere in the selection stops everything before any prompt or
            // removal; e.g. selecting rows 0 and 2 where row 2 is standard shows only the warning.
            if (item.isStandard()) {
                panel.context.showStandardWarning();
                return;
            }
        }

        // The prompt lists each selected entry's text form on its own line below text 364.
        int n = JOptionPane.showConfirmDialog(null,
            panel.context.text(364) + "\n" + names,
            panel.context.text(60), JOptionPane.YES_NO_OPTION);

        if (n == JOptionPane.YES_OPTION) {
            for (LieferungsartDto item : list) {
                panel.context.database().deliveryTypes().remove(item);
            }
            // A failed save is shown as the exception's text in an error box; the in-memory
            // removals above are not undone.
            try {
                panel.context.database().deliveryTypes().save();
            } catch (Exception e1) {
                JOptionPane.showMessageDialog(null, String.valueOf(e1),
                    panel.context.text(60), JOptionPane.ERROR_MESSAGE);
            }
            panel.reloadTable();
        }
    }
}
