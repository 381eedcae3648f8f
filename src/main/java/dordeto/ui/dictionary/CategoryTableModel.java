/*
 * Table model for the given rows and titles in which both columns are read-only; a column index
 * above 1 lies outside canEdit.
 */
package dordeto.ui.dictionary;

import javax.swing.table.DefaultTableModel;

final class CategoryTableModel extends DefaultTableModel {
	private boolean[] canEdit = new boolean[] { false, false };

	CategoryTableModel(ArticleCategoryPanel panel, Object[][] data, Object[] titles) {
		super(data, titles);
	}
	@Override
	public final boolean isCellEditable(int row, int column) {
		return canEdit[column];
	}
}
