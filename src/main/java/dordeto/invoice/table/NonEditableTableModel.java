/*
 * A table model in which isCellEditable returns false for columns 0 and 1 from a fixed two-entry
 * array, so neither cell can be edited.
 */
package dordeto.invoice.table;

import javax.swing.table.DefaultTableModel;

final class NonEditableTableModel extends DefaultTableModel
{
    private boolean[] editableColumns = new boolean[] {false, false};

    NonEditableTableModel(InvoiceOverviewPanel panel, Object[][] data, Object[] columns)
    {
        super(data, columns);
    }

    @Override
    public boolean isCellEditable(int row, int column)
    {
        return this.editableColumns[column];
    }
}
