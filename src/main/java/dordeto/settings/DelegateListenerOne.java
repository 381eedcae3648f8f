/*
 * Forwards every action event unchanged to the settings dialog's saveOnlineButtonActionPerformed,
 * so all the handling logic stays in the dialog.
 */
package dordeto.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DelegateListenerOne implements ActionListener {

	private SettingsDialog dialog;

	DelegateListenerOne(SettingsDialog settingsdialog) {
		this.dialog = settingsdialog;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		dialog.saveOnlineButtonActionPerformed(e);
	}
}
