/*
 * Model for the two-column status table in which no cell is editable; isCellEditable reads the
 * column's entry from a two-entry array that is all false.
 */
package dordeto.ui.dictionary;

import javax.swing.table.DefaultTableModel;

@SuppressWarnings("serial")
final class StatusTableModel3 extends DefaultTableModel {
	private boolean editableColumns[] = {
		false, false
	};
	StatusTableModel3(StatusPanel panel,Object[][] data, Object[] columnNames) {
		super(data, columnNames);
	}
	@Override
	public final boolean isCellEditable(int row, int column) {
		return editableColumns[column];
	}
}
