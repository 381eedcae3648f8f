/*
 * Table model whose cells are never editable, so the delivery type table doesn't start in-cell
 * editing.
 */
package dordeto.ui.dictionary;

import javax.swing.table.DefaultTableModel;

final class ReadOnlyTableModel extends DefaultTableModel {
    private boolean[] columnEditables = new boolean[] {
        false, false
    };

    ReadOnlyTableModel(DeliveryTypePanel panel, Object[][] objects, Object[] columnNames) {
        super(objects, columnNames);
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        // Indexes a two-entry array, so only columns 0 and 1 are valid here.
        return columnEditables[column];
    }
}
