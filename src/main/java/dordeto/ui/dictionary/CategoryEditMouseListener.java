/*
 * Forwards each mouse press, unchanged, to the target panel's onEditButtonPressed; MouseAdapter's
 * empty defaults ignore all other mouse events.
 */
package dordeto.ui.dictionary;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class CategoryEditMouseListener extends MouseAdapter {
	private ArticleCategoryPanel target;

	CategoryEditMouseListener(ArticleCategoryPanel target) {
		this.target = target;
	}
	@Override
	public final void mousePressed(MouseEvent event) {
		target.onEditButtonPressed(event);
	}
}
