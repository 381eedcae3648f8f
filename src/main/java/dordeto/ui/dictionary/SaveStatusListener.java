/*
 * Stores the typed name as a new status when save fires, unless the store's findByStatus already
 * returns a status for that text; in that case an error shows and the dialog stays open. On
 * success the new status is added to the store's list and saved. It is then passed to the dialog's
 * callback, and the dialog hides.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import dordeto.dto.DokumentStatusDto;

final class SaveStatusListener implements ActionListener {
	private StatusDialog dialog;
	SaveStatusListener(StatusDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public final void actionPerformed(ActionEvent evt) {
		// Pruefen, ob bereits ein Status mit diesem Namen vorhanden ist
		DokumentStatusDto devk = dialog.app.getData().getStatusStore().findByStatus(dialog.nameField.getText());
		// Status bereits vorhanden
		if (devk != null) {
			JOptionPane.showMessageDialog(dialog, dialog.app.getText(701), dialog.app.getText(29), JOptionPane.ERROR_MESSAGE);
			return;
		}
		devk = new DokumentStatusDto();
		devk.setStatus(dialog.nameField.getText());
		dialog.app.getData().getStatusStore().getAll().add(devk);
		dialog.app.getData().getStatusStore().save();
		// Rufer benachrichtigen
		dialog.callback.onMessage(devk);
		// Dialog schliessen
		dialog.setVisible(false);
	}
}
