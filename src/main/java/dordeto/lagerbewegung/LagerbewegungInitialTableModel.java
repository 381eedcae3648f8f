/*
 * Table model built from the given rows and column names with every cell read-only; editability
 * comes from a one-entry array, so column 0 is the only valid index.
 */
package dordeto.lagerbewegung;

import javax.swing.table.DefaultTableModel;

final class LagerbewegungInitialTableModel extends DefaultTableModel {
    private boolean[] editableColumns = new boolean[] { false };

    LagerbewegungInitialTableModel(LagerbewegungPanel owner, Object[][] data, Object[] columns) {
        super(data, columns);
    }

    @Override
    public final boolean isCellEditable(int row, int column) {
        return editableColumns[column];
    }
}
