/*
 * Opens the subcategory editor for a new dataset when the panel's add button fires, passing the
 * chosen category and an AddCallback2 that refreshes the panel once the dialog reports a dataset.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import dordeto.util.ComboBoxUtil;

final class AddAction implements ActionListener {
	private SubcategoryPanel panel;

	AddAction(SubcategoryPanel panel) {
		this.panel = panel;
	}

	/** {@inheritDoc} */
	@Override
	public void actionPerformed(ActionEvent event) {
		String category = ComboBoxUtil.selectedText(this.panel.categoryBox);
		// A blank combo entry means no category chosen, so the panel's fixed filter is used
		// instead.
		if (category.isEmpty()) {
			category = this.panel.categoryFilter; // Fall-back for this panel.
		}

		final SubkatEditDialog dialog = new SubkatEditDialog(this.panel.app, null, false, category, new AddCallback2(this.panel));
		dialog.setVisible(true);
	}
}
