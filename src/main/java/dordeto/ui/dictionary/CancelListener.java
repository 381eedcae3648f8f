/*
 * Hides the edit dialog when the action fires, leaving whatever the dialog holds unsaved.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelListener implements ActionListener {
	private SubkatEditDialog dialog;

	CancelListener(SubkatEditDialog f) {
		dialog = f;
	}

	@Override
	public final void actionPerformed(ActionEvent evt) {
		dialog.setVisible(false);
	}
}
