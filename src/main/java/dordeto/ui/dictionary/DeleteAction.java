/*
 * Removes the selected subcategories after a yes/no confirmation that lists them, saves the store
 * once and rebuilds the panel's table.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import dordeto.dto.DictArtikelSubkatDto;

final class DeleteAction implements ActionListener {
	private SubcategoryPanel panel;

	DeleteAction(SubcategoryPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		final int[] selectedRows = this.panel.table.getSelectedRows();
		// Datasets are gathered before the modal dialog opens, so the removal works on exactly the
		// rows that were listed.
		final List<DictArtikelSubkatDto> selectedDatasets = new ArrayList<>();
		String names = "";
		for (int i = 0; i < selectedRows.length; i++) {
			DictArtikelSubkatDto cat = (DictArtikelSubkatDto) this.panel.table.getValueAt(selectedRows[i], 0);
			selectedDatasets.add(cat);
			// Each name goes on its own line via the dataset's toString; with two rows selected
			// the text is a leading newline followed by both names.
			names = names + "\n" + cat;
		}

		// With no rows selected the dialog still appears with an empty list, and confirming
		// removes nothing but still saves and reloads.
		final int confirmResult = JOptionPane.showConfirmDialog(null, this.panel.app.text(364) + "\n" + names, this.panel.app.text(60), JOptionPane.YES_NO_OPTION);
		if (confirmResult == JOptionPane.YES_OPTION) {
			for (DictArtikelSubkatDto dataset : selectedDatasets) {
				this.panel.app.dao().subkats().remove(dataset);
			}

			// A failed save is reported with its message, or the text null if it has none, and the
			// table is reloaded either way.
			try {
				this.panel.app.dao().subkats().save();
			} catch (Exception e2) {
				JOptionPane.showMessageDialog(null, String.valueOf(e2.getMessage()), this.panel.app.text(60), JOptionPane.ERROR_MESSAGE);
			}

			this.panel.reloadTable();
		}
	}
}
