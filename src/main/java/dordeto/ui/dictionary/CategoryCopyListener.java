/*
 * Forwards each action event it receives, unchanged, to the target panel's duplicateSelected
 * method; it holds no other state.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CategoryCopyListener implements ActionListener {
	private ArticleCategoryPanel target;

	CategoryCopyListener(ArticleCategoryPanel target) {
		this.target = target;
	}
	@Override
	public final void actionPerformed(ActionEvent event) {
		target.duplicateSelected(event);
	}
}
