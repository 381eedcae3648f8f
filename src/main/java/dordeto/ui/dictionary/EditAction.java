/*
 * Routes a click on the panel's edit button to showDetails, which opens the editor only when
 * exactly one row is selected.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditAction implements ActionListener {
	private SubcategoryPanel panel;
	EditAction(SubcategoryPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		this.panel.showDetails();
	}
}
