/*
 * Forwards each action event it receives, unchanged, to the target panel's addCategory method; it
 * holds no other state.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CategoryAddListener implements ActionListener {
	private ArticleCategoryPanel target;

	CategoryAddListener(ArticleCategoryPanel target) {
		this.target = target;
	}
	@Override
	public final void actionPerformed(ActionEvent event) {
		target.addCategory(event);
	}
}
