/*
 * Placeholder table model that initComponents installs before the real article model replaces it.
 */
package dordeto.artikel;

import javax.swing.table.DefaultTableModel;

final class NonEditableTableModel extends DefaultTableModel {
	
	
	private boolean[]	editableColumns = {
			false
	};
	
	
	NonEditableTableModel(ArticlePanel owner, Object[][] cells, Object[] headers) {
		super(cells, headers);
	}
	
	@Override
	public final boolean isCellEditable(int row, int column) {
		// Editability is looked up per column index; the single entry marks column 0 read-only.
		return editableColumns[column];
	}
	
}
