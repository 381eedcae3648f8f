/*
 * Table model for the subcategory list that keeps every cell read-only.
 */
package dordeto.ui.dictionary;

import javax.swing.table.DefaultTableModel;

final class SubcategoryTableModel extends DefaultTableModel {
	/**
	 * One flag per column, matching the two columns; a column index of 2 or more would throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private boolean[] editableColumns = new boolean[] { false, false };

	/** Constructor. */
	SubcategoryTableModel(SubcategoryPanel panel, final Object[][] data, final Object[] columnNames) {
		super(data, columnNames);
	}

	/** {@inheritDoc} */
	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return this.editableColumns[columnIndex];
	}
}
