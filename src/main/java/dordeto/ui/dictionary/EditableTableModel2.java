/*
 * Table model for an AddressPanel whose first column is editable and second read-only; a column
 * index of 2 or more throws ArrayIndexOutOfBoundsException.
 */
package dordeto.ui.dictionary;

import javax.swing.table.DefaultTableModel;

final class EditableTableModel2 extends DefaultTableModel {

    private boolean[] editableColumns = new boolean[]{true, false};

    EditableTableModel2(AddressPanel owner, Object[][] data, Object columnNames[]) {
        super(data, columnNames);
    }

    @Override
    public final boolean isCellEditable(int rowIndex, int vColIndex) {
        return this.editableColumns[vColIndex];
    }

}
