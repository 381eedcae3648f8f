/*
 * Routes an action event to the dialog's save method, which validates before storing.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveListener implements ActionListener {
	private SubkatEditDialog dialog;

	SaveListener(SubkatEditDialog f) {
		dialog = f;
	}

	@Override
	public final void actionPerformed(ActionEvent evt) {
		dialog.save();
	}
}
