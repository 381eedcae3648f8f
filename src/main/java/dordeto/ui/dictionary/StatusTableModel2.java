/*
 * Table model for the status list in which cells are never editable: editable holds one false
 * entry for each of the two columns.
 */
package dordeto.ui.dictionary;

final class StatusTableModel2 extends javax.swing.table.DefaultTableModel {
    private boolean[] editable = new boolean[]{false, false};

    StatusTableModel2(SupplierStatusPanel panel, Object[][] data, Object[] columnNames) {
        super(data, columnNames);
    }

    @Override
    public final boolean isCellEditable(int rowIndex, int columnIndex) {
        return editable[columnIndex];
    }
}
