/*
 * Table model built from the given rows and column names where no cell is editable; editability is
 * read per column from a two-entry array, so only columns 0 and 1 are valid.
 */
package dordeto.artikel;

import javax.swing.table.DefaultTableModel;

final class ArtikelInitialTableModel extends DefaultTableModel {
	private boolean[] editableColumns = new boolean[] { false, false };

	ArtikelInitialTableModel(ArtikelDialog owner, Object[][] data, Object[] columns) {
		super(data, columns);
	}

	@Override
	public final boolean isCellEditable(int row, int column) {
		return editableColumns[column];
	}
}
