/*
 * Opens a modal StatusDialog for a new status; its callback later refreshes this panel's table and
 * selects the saved row.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddStatusListener implements ActionListener {
	private StatusPanel panel;
	AddStatusListener(StatusPanel panel) {
		this.panel = panel;
	}
	@Override
	public final void actionPerformed(ActionEvent evt) {
		StatusDialog dialog = new StatusDialog(panel.app, null, new StatusChosenCallback(panel));
		dialog.setVisible(true);
	}
}
