/*
 * Handles a double press on the edit button: it accepts through the panel's activation listener
 * when one is set, otherwise opens the editor via showDetails.
 */
package dordeto.ui.dictionary;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class EditMouseAdapter extends MouseAdapter {
	private SubcategoryPanel panel;

	EditMouseAdapter(SubcategoryPanel panel) {
		this.panel = panel;
	}

	/** Enables edit by double click. */
	@Override
	public void mousePressed(MouseEvent e) {
		// The second press of a double click has a click count of 2; single clicks are left to
		// EditAction.
		if (e != null && e.getClickCount() == 2) {
			if (this.panel.listener != null) {
				this.panel.listener.accept();
			} else {
				this.panel.showDetails();
			}
		}
	}
}
