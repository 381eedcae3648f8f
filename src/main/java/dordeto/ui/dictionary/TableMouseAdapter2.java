/*
 * Handles mouse presses on the table. It first recomputes the edit, delete and copy button states
 * from the current selection, then turns a double click into accept or an edit.
 */
package dordeto.ui.dictionary;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import dordeto.dto.LieferungsartDto;

final class TableMouseAdapter2 extends MouseAdapter {
    private DeliveryTypePanel panel;

    TableMouseAdapter2(DeliveryTypePanel panel) {
        this.panel = panel;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        int[] rows = panel.table.getSelectedRows();

        // Same rules as SelectionChangeListener3: none selected disables all, one enables all, and
        // several allow only delete.
        if (rows.length == 0) {
            panel.editButton.setEnabled(false);
            panel.deleteButton.setEnabled(false);
            panel.copyButton.setEnabled(false);
        } else if (rows.length == 1) {
            panel.editButton.setEnabled(true);
            panel.deleteButton.setEnabled(true);
            panel.copyButton.setEnabled(true);
        } else {
            panel.editButton.setEnabled(false);
            panel.deleteButton.setEnabled(true);
            panel.copyButton.setEnabled(false);
        }

        // A standard entry anywhere in the selection disables delete; e.g. a single selected
        // standard row leaves edit and copy on but delete off.
        for (int i = 0; i < rows.length; i++) {
            LieferungsartDto item = (LieferungsartDto) panel.table.getValueAt(rows[i], 0);
            if (item.isStandard()) {
                panel.deleteButton.setEnabled(false);
                break;
            }
        }

        if (e != null) {
            // On a double click an ActivationListener takes precedence; otherwise editSelected
            // opens the dialog when exactly one row is selected.
            if (e.getClickCount() == 2) {
                if (panel.callback != null) {
                    panel.callback.accept();
                } else {
                    panel.editSelected();
                }
            }
        }
    }
}
