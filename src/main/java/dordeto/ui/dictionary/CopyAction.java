/*
 * Opens the subcategory editor for the single selected row with the flag set to true, where
 * AddAction and showDetails pass false; EditCallback2 refreshes the panel afterwards.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import dordeto.dto.DictArtikelSubkatDto;
import dordeto.util.ComboBoxUtil;

final class CopyAction implements ActionListener {
	private SubcategoryPanel panel;

	CopyAction(SubcategoryPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Unlike AddAction, a blank combo entry is passed on as is, with no fallback to the
		// panel's fixed filter.
		final String category = ComboBoxUtil.selectedText(this.panel.categoryBox);
		final int[] selectedRows = this.panel.table.getSelectedRows();
		// With zero or several rows selected nothing happens; SelectionListener disables the
		// button in those cases.
		if (selectedRows.length == 1) {
			DictArtikelSubkatDto cat = (DictArtikelSubkatDto) this.panel.table.getValueAt(selectedRows[0], 0);
			final SubkatEditDialog dialog = new SubkatEditDialog(this.panel.app, cat, true, category, new EditCallback2(this.panel));
			dialog.setVisible(true);
		}
	}
}
