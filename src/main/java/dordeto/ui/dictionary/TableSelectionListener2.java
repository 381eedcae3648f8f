/*
 * Recomputes the panel's button states whenever the table selection changes, using the same rules
 * as the mouse handler. With no rows selected, all three buttons are disabled. With one row, all
 * three are enabled. With several rows, only delete is enabled.
 */
package dordeto.ui.dictionary;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import dordeto.dto.DictLieferungTextDto;

final class TableSelectionListener2 implements ListSelectionListener {

    private DeliveryTextPanel panel;
    
    TableSelectionListener2(DeliveryTextPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public final void valueChanged(ListSelectionEvent e) {
       int rows[] = panel.table.getSelectedRows();
       if(rows.length == 0) {
           panel.editButton.setEnabled(false);
           panel.deleteButton.setEnabled(false);
           panel.duplicateButton.setEnabled(false);
       } else if(rows.length == 1) {
           // erst bei einem kommt ändern und duplizieren 
           panel.editButton.setEnabled(true);
           panel.deleteButton.setEnabled(true);
           panel.duplicateButton.setEnabled(true);
       } else {
           // löschen geht mit mehr Zeilen, ändern nur mit einem
           panel.editButton.setEnabled(false);
           panel.deleteButton.setEnabled(true);
           panel.duplicateButton.setEnabled(false);
       }
       // Delete is disabled when any selected row is the standard entry, matching the check
       // deleteSelected makes before asking for confirmation.
       for(int i = 0; i < rows.length; i++) {
           DictLieferungTextDto d = (DictLieferungTextDto) panel.table.getValueAt(rows[i], 0);
           if(d.isStandard()) {
               panel.deleteButton.setEnabled(false);
               break;
           }
       }
   }
    
}
