/*
 * Forwards every action event unchanged to the settings dialog's cancelButtonActionPerformed, so
 * all the handling logic stays in the dialog itself.
 */
package dordeto.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DelegateListenerTwo implements ActionListener {

	private SettingsDialog dialog;

	DelegateListenerTwo(SettingsDialog settingsdialog) {
		this.dialog = settingsdialog;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		dialog.cancelButtonActionPerformed(e);
	}
}
