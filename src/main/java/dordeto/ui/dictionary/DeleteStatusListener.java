/*
 * Deletes the selected statuses from the status store in three steps. It stops with an error when
 * any document type's hasStatus matches one of their names. It then asks the user to confirm with
 * the names listed. Only after a yes does it remove each one, save the store once and rebuild the
 * panel's table.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;

import dordeto.dto.DokumentStatusDto;
import dordeto.dto.DokumentTypDto;

final class DeleteStatusListener implements ActionListener {
	private StatusPanel panel;
	DeleteStatusListener(StatusPanel panel) {
		this.panel = panel;
	}
	@Override
	public final void actionPerformed(ActionEvent evt) {
		int rows[] = panel.table.getSelectedRows();
		// Keine Auswahl
		if (rows.length == 0) {
			return;
		}
		// Spezialfall: Ein Status wird noch verwendet > Abbrechen
		boolean usage = false;
		// usage turns true at the first type that uses any selected status; break leaves only the
		// type loop, so the remaining selected rows are still checked.
		for (int x=0; x<rows.length; x++) {
			DokumentStatusDto delete = (DokumentStatusDto)panel.table.getValueAt(rows[x], 0);

			/*
			 * Alle Dokumenttypen durchgehen, ob diese den Status verwenden
			 */
			List<DokumentTypDto> types = (List)panel.app.getData().getTypeStore().getAll();
			Iterator<DokumentTypDto> it = types.iterator();
			while (it.hasNext()) {
				DokumentTypDto e = it.next();
				boolean used = e.hasStatus(delete.getStatus());
				if (used) {
					usage = true;
					break;
				}
			}
		}
		if (usage) {
			JOptionPane.showMessageDialog(panel, panel.app.getText(698), panel.app.getText(29), JOptionPane.ERROR_MESSAGE);
			return;
		}

		// Confirm
		List<DokumentStatusDto> array = new ArrayList<DokumentStatusDto>();
		String text = "";
		for (int x=0; x<rows.length; x++) {
			DokumentStatusDto delete = (DokumentStatusDto)panel.table.getValueAt(rows[x], 0);
			array.add(delete);
			// Each name gets its own line: selecting A shows the prompt text, then a blank line,
			// then A.
			text += "\n" + delete.getStatus();
		}
		int n = JOptionPane.showConfirmDialog(null, panel.app.getText(699) + "\n" + text, panel.app.getText(60), JOptionPane.YES_NO_OPTION);
		if (n != JOptionPane.YES_OPTION) {
			return;
		}

		Iterator<DokumentStatusDto> it = array.iterator();
		while (it.hasNext()) {
			DokumentStatusDto delete = it.next();
			// Löschen
			panel.app.getData().getStatusStore().remove(delete);
		}
		panel.app.getData().getStatusStore().save();
		// Seite neu aufbauen
		panel.refreshTable();
	}
}
