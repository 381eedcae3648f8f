/*
 * Save action for ArticleCategoryDialog: it runs save, which closes the dialog only after its
 * checks pass and the list is saved.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogSaveListener implements ActionListener { // package private
	private ArticleCategoryDialog dialog;

	DialogSaveListener(ArticleCategoryDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public final void actionPerformed(ActionEvent p1) {
		dialog.save();
	}
}
