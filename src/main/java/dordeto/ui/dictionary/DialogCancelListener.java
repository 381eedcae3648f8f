/*
 * Cancel action for ArticleCategoryDialog: it only hides the dialog, so nothing is saved and the
 * callback is never called.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogCancelListener implements ActionListener { // package private
	private ArticleCategoryDialog dialog;

	DialogCancelListener(ArticleCategoryDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public final void actionPerformed(ActionEvent p1) {
		dialog.setVisible(false);
	}
}
