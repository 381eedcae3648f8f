/*
 * On each mouse press in the status table, sets the edit, delete and duplicate buttons from the
 * current selection, using the same rules as StatusSelectionListener. A double click then works
 * like Enter: it notifies the panel's ActivationListener when one is set, and otherwise opens the
 * edit dialog.
 */
package dordeto.ui.dictionary;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import dordeto.dto.DictArtikelStatusDto;

/** MouseListener fuer die Tabelle */
final class StatusTableMouseListener extends MouseAdapter { //package private
	private ArticleStatusPanel panel;

	StatusTableMouseListener(ArticleStatusPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void mousePressed(MouseEvent e) {
		// reagiert auf: ListSelection und DoubleClick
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
			DictArtikelStatusDto articleStatus = (DictArtikelStatusDto) panel.
				table.getValueAt(rows[i], 0);
			if (articleStatus.isStandard()) {
				panel.deleteButton.setEnabled(false);
				break;
			}
		}

		// zweimal geklickte -> Edit
		if (e != null && e.getClickCount() == 2) {
			if (panel.controller != null) {
				panel.controller.accept();
			} else {
				panel.editSelected();
			}
		}
	}
}
