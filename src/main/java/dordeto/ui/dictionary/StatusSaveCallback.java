/*
 * Runs the save step for Enter in the status dialog's name field, with the same duplicate check as
 * the save button. If a status of that name exists, an error shows and the dialog stays open.
 * Otherwise a new status is added, the store is saved, the status goes to the dialog's callback
 * and the dialog hides.
 */
package dordeto.ui.dictionary;

import javax.swing.JOptionPane;

import dordeto.dto.DokumentStatusDto;
import dordeto.fromTemplate.MessageListener;

final class StatusSaveCallback implements MessageListener {
	private StatusDialog dialog;
	StatusSaveCallback(StatusDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public final void onMessage(Object o) {
		// Pruefen, ob bereits ein Status mit diesem Namen vorhanden ist
		DokumentStatusDto deva = dialog.app.getData().getStatusStore().findByStatus(dialog.nameField.getText());
		// Status bereits vorhanden
		if (deva != null) {
			JOptionPane.showMessageDialog(dialog, dialog.app.getText(701), dialog.app.getText(29), JOptionPane.ERROR_MESSAGE);
			return;
		}
		deva = new DokumentStatusDto();
		deva.setStatus(dialog.nameField.getText());
		dialog.app.getData().getStatusStore().getAll().add(deva);
		dialog.app.getData().getStatusStore().save();
		// Rufer benachrichtigen
		dialog.callback.onMessage(deva);
		// Dialog schliessen
		dialog.setVisible(false);
	}
}
