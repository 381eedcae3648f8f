/*
 * Table model in which the cells of both columns are read-only. A column index other than 0 or 1
 * makes isCellEditable throw ArrayIndexOutOfBoundsException.
 */
package dordeto.ui.dictionary;

import javax.swing.table.DefaultTableModel;

final class EditableColumnsModel extends DefaultTableModel {
	private boolean[] editable = { false, false };

	EditableColumnsModel(SupplierGroupPanel aThis, Object[][] objects, Object[] objects1) {
		super(objects, objects1);
	}

	@Override
	public final boolean isCellEditable(int row, int column) {
		return editable[column];
	}
}
