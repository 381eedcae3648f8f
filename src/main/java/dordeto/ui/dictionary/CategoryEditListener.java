/*
 * Forwards each action event it receives, unchanged, to the target panel's onEditButtonAction
 * method; it holds no other state.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CategoryEditListener implements ActionListener {
	private ArticleCategoryPanel target;

	CategoryEditListener(ArticleCategoryPanel target) {
		this.target = target;
	}
	@Override
	public final void actionPerformed(ActionEvent event) {
		target.onEditButtonAction(event);
	}
}
