/*
 * Passes each mouse press, including both presses of a double click, to the article category
 * panel's onTableClicked.
 */
package dordeto.ui.dictionary;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class TableMouseListener extends MouseAdapter {
	private ArticleCategoryPanel panel;

	TableMouseListener(ArticleCategoryPanel panel) {
		this.panel = panel;
	}
	@Override
	public final void mousePressed(MouseEvent event) {
		panel.onTableClicked(event);
	}
}
