/*
 * Table model for the delivery text table that keeps the given rows and headers but refuses every
 * cell edit, so the user cannot type into the table.
 */
package dordeto.ui.dictionary;

import javax.swing.table.DefaultTableModel;

final class TextTableModel extends DefaultTableModel {
    
    TextTableModel(DeliveryTextPanel panel, 
                    Object[][] rowData, 
                    Object[] columnNames) {
        super(rowData, columnNames);
    }
    
    /** Keine Spalte ist editierbar */
    private boolean[] columnEditables = new boolean[] {
       false, false
    };

    @Override
    public final  boolean isCellEditable(int rowIndex, int columnIndex) {
       // Looked up by column index; the array has entries for the two columns only.
       return columnEditables[columnIndex];
    }
    
}
