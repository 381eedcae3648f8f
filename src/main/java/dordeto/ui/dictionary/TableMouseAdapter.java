/*
 * On every mouse press in the delivery text table, recomputes which buttons are enabled from the
 * current selection and then handles double clicks. Edit and duplicate need exactly one row, and
 * delete needs at least one. Delete is turned off if any selected row is the standard entry. A
 * double click accepts the choice through the panel's listener when one is set; otherwise it opens
 * the edit dialog for the selected row.
 */
package dordeto.ui.dictionary;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import dordeto.dto.DictLieferungTextDto;

final class TableMouseAdapter extends MouseAdapter {

    private DeliveryTextPanel panel;
    
    TableMouseAdapter(DeliveryTextPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public final void mousePressed(MouseEvent evt) {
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
               // For example, two selected rows that include the standard entry leave edit, delete
               // and duplicate all disabled.
               for(int i = 0; i < rows.length; i++) {
                   DictLieferungTextDto d = (DictLieferungTextDto) panel.table.getValueAt(rows[i], 0);
                   if(d.isStandard()) {
                       panel.deleteButton.setEnabled(false);
                       break;
                   }
               }
               if(evt != null && evt.getClickCount() == 2) {
                   // Doppelklick: auswählen oder bearbeiten
                   if(panel.listener != null)
                       panel.listener.accept();
                   else 
                       panel.editSelected();
               }
           }
    
}
