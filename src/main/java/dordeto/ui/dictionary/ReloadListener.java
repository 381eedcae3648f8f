/*
 * Refresh button handler that reloads the category choices and then the table rows.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReloadListener implements ActionListener {
	private SubcategoryPanel panel;

	ReloadListener(SubcategoryPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		// Categories first: resetting the box to its blank entry means the rebuilt table is
		// filtered only by the panel's fixed category.
		this.panel.reloadCategories();
		this.panel.reloadTable();
	}
}
