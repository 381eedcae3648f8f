/*
 * Makes Enter in the table either accept the selection through the panel's activation listener,
 * when one is set, or open the editor via showDetails.
 */
package dordeto.ui.dictionary;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** Enables edit on table row by "Enter" key. */
final class TableKeyAdapter extends KeyAdapter {
	private SubcategoryPanel panel;

	TableKeyAdapter(SubcategoryPanel panel) {
		this.panel = panel;
	}

	/** {@inheritDoc} */
	@Override
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			// A listener set through setAcceptListener takes precedence over editing.
			if (this.panel.listener != null) {
				this.panel.listener.accept();
			} else {
				this.panel.showDetails();
			}
		}
	}
}
