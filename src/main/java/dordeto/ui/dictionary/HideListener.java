/*
 * Hides the selection dialog when the action fires; it is hidden rather than disposed.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HideListener implements ActionListener {
	private SelectionDialog dialog;

	HideListener(SelectionDialog f) {
		dialog = f;
	}

	@Override
	public final void actionPerformed(ActionEvent evt) {
		dialog.setVisible(false);
	}
}
