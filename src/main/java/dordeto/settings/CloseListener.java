/*
 * Hides the settings dialog passed to its constructor whenever the action it listens to fires,
 * without disposing the dialog.
 */
package dordeto.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseListener implements ActionListener {

	private SettingsDialog dialog;

	CloseListener(SettingsDialog settingsdialog) {
		this.dialog = settingsdialog;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		dialog.setVisible(false);
	}
}
