/*
 * Hides the status dialog when the Escape key stroke registered on its root pane fires, just like
 * cancel.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EscapeKeyListener implements ActionListener {
	private StatusDialog dialog;
	EscapeKeyListener(StatusDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public final void actionPerformed(ActionEvent e) {
		dialog.setVisible(false);
	}
}
