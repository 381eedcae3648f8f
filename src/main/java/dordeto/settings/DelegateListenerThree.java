/*
 * Forwards every action event unchanged to the settings dialog's helpButtonActionPerformed, so all
 * the handling logic stays in the dialog itself.
 */
package dordeto.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DelegateListenerThree implements ActionListener {

	private SettingsDialog dialog;

	DelegateListenerThree(SettingsDialog settingsdialog) {
		this.dialog = settingsdialog;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		dialog.helpButtonActionPerformed(e);
	}
}
