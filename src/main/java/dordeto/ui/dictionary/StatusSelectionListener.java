/*
 * Keeps the panel's edit, delete and duplicate buttons in step with the table selection each time
 * it changes. Edit and duplicate need exactly one selected row; delete needs at least one.
 */
package dordeto.ui.dictionary;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import dordeto.dto.DictArtikelStatusDto;

final class StatusSelectionListener implements ListSelectionListener { // package private
	private ArticleStatusPanel panel;

	StatusSelectionListener(ArticleStatusPanel panel) {
		this.panel = panel;
	}
	@Override
	public final void valueChanged(ListSelectionEvent e) {
		DictArtikelStatusDto articleStatus;

		int[] rows = panel.table.getSelectedRows();
		if (rows.length == 0) {
			panel.editButton.setEnabled(false);
			panel.deleteButton.setEnabled(false);
			panel.copyButton.setEnabled(false);
		} else if (rows.length == 1) {
			panel.editButton.setEnabled(true);
			panel.deleteButton.setEnabled(true);
			panel.copyButton.setEnabled(true);
		} else {
			panel.editButton.setEnabled(false);
			panel.deleteButton.setEnabled(true);
			panel.copyButton.setEnabled(false);
		}

		// Standard Eintraege nicht loeschen
		for (int i = 0; i < rows.length; i++) {
			articleStatus = (DictArtikelStatusDto) panel.table.
				getValueAt(rows[i], 0);
			if (articleStatus.isStandard()) {
				panel.deleteButton.setEnabled(false);
				break;
			}
		}
	}
}
