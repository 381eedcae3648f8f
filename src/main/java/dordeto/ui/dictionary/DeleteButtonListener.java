/*
 * Deletes the statuses selected in the panel's table once the user confirms. It collects the
 * selected DTOs and a newline-separated list of them for the prompt. If any of them is a standard
 * entry, it refuses the whole deletion. Otherwise it removes each one, saves the list and reloads
 * the table.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import dordeto.dto.DictArtikelStatusDto;

final class DeleteButtonListener implements ActionListener {
	private ArticleStatusPanel panel;

	DeleteButtonListener(ArticleStatusPanel panel) { // package private
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {
		int[] rows = panel.table.getSelectedRows();
		List<DictArtikelStatusDto> toDelete = new ArrayList<DictArtikelStatusDto>();

		String s = "";
		for (int i = 0; i < rows.length; i++) {
			DictArtikelStatusDto dto = (DictArtikelStatusDto) panel.table.
				getValueAt(rows[i], 0);
			toDelete.add(dto);
			s += "\n" + dto;
			// A single standard entry anywhere in the selection stops the whole action; nothing is
			// removed.
			if (dto.isStandard()) {
				panel.app.warnStandardDelete();
				return;
			}
		}
		int confirmed = JOptionPane.showConfirmDialog(null,
				panel.app.getText(364) + "\n" + s,
				panel.app.getText(60),
				JOptionPane.YES_NO_OPTION);
		// 0 is JOptionPane.YES_OPTION, so No or closing the prompt changes nothing.
		if (confirmed == 0) { // Yes
			for (DictArtikelStatusDto object : toDelete) {
				panel.app.getDatabase().getArticleStatuses().remove(object);
			}
			try {
				// jetzt Speichern
				panel.app.getDatabase().getArticleStatuses().save();
			} catch (Exception e) {
				// A failed save is only shown to the user; reloadRows still runs and shows the
				// list as it stands after the removals.
				JOptionPane.showMessageDialog(null, String.valueOf(e),
						panel.app.getText(60), JOptionPane.ERROR_MESSAGE);
			}
			panel.reloadRows();
		}
	}
}
