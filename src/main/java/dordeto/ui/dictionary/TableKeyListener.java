/*
 * Forwards each key press on the table unchanged to the article category panel's onKeyPressed
 * handler.
 */
package dordeto.ui.dictionary;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class TableKeyListener extends KeyAdapter {
	private ArticleCategoryPanel panel;

	TableKeyListener(ArticleCategoryPanel panel) {
		this.panel = panel;
	}
	@Override
	public final void keyPressed(KeyEvent event) {
		panel.onKeyPressed(event);
	}
}
