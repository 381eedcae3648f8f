/*
 * Table model for a dictionary panel that takes its rows and column headers from the caller and
 * keeps every cell read-only.
 */
package dordeto.ui.dictionary;

import javax.swing.table.DefaultTableModel;

final class VertragsartTableModel extends DefaultTableModel {
    private boolean[] editable = new boolean[]{false, false, false, false, false};

    VertragsartTableModel(VertragsartPanel panel, Object[][] data, Object[] columnNames) {
        super(data, columnNames);
    }

    @Override
    public final boolean isCellEditable(int row, int column) {
        // This looks up a five-entry array that is all false, so column must be from 0 to 4.
        return editable[column];
    }
}
