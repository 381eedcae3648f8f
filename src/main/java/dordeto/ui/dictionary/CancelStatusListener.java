/*
 * Hides the status dialog when cancel fires; nothing is added to the status store and the callback
 * is not called.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelStatusListener implements ActionListener {
	private StatusDialog dialog;
	CancelStatusListener(StatusDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public final void actionPerformed(ActionEvent evt) {
		dialog.setVisible(false);
	}
}
