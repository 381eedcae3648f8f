/*
 * Makes Enter in the status table act like a double click: it notifies the registered
 * ActivationListener if there is one, and otherwise edits the selected row.
 */
package dordeto.ui.dictionary;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class StatusTableKeyListener extends KeyAdapter {
	private ArticleStatusPanel panel;

	StatusTableKeyListener(ArticleStatusPanel panel) { // package private
		this.panel = panel;
	}
	@Override
	public final void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (panel.controller != null) {
				panel.controller.accept();
			} else {
				panel.editSelected();
			}
		}
	}
}
