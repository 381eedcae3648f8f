/*
 * Hides the update dialog passed to its constructor whenever the cancel button it is attached to
 * fires.
 */
package dordeto.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelListener implements ActionListener {

	private UpdateDialog dialog;

	CancelListener(UpdateDialog updatedialog) {
		this.dialog = updatedialog;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		dialog.setVisible(false);
	}
}
