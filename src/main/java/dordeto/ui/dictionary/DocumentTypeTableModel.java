/*
 * Table model for document types in which no cell is editable; isCellEditable reads the column's
 * entry from a three-entry array that is all false.
 */
package dordeto.ui.dictionary;

import javax.swing.table.DefaultTableModel;

@SuppressWarnings("serial")
final class DocumentTypeTableModel extends DefaultTableModel {
	private boolean editableColumns[] = {
		false, false, false
	};
	DocumentTypeTableModel(DocumentTypePanel panel,Object[][] data, Object[] columnNames) {
		super(data, columnNames);
	}
	@Override
	public final boolean isCellEditable(int row, int column) {
		return editableColumns[column];
	}
}
