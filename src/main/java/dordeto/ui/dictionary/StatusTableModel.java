/*
 * Table model for the status list that blocks editing of every cell; canEdit is indexed by column
 * and sized for the two columns.
 */
package dordeto.ui.dictionary;

import javax.swing.table.DefaultTableModel;

final class StatusTableModel extends DefaultTableModel { // package private
	private boolean[] canEdit;

	StatusTableModel(ArticleStatusPanel panel, Object[][] data, Object[] titles) {
		super(data, titles);
		canEdit = new boolean[] { false, false };
	}
	@Override
	public final boolean isCellEditable(int row, int column) {
		return canEdit[column];
	}
}
