/*
 * Keeps the panel's edit, delete and copy buttons in step with the table selection: all off for no
 * row, all on for one row, only delete for several.
 */
package dordeto.ui.dictionary;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionListener implements ListSelectionListener {

	/** The panel whose buttons follow the selection. */
	private SubcategoryPanel panel;

	/** Constructor. */
	SelectionListener(SubcategoryPanel form) {
		this.panel = form;
	}

	/** {@inheritDoc} */
	@Override
	public void valueChanged(ListSelectionEvent event) {
		// Edit and copy act on exactly one row while delete handles any number, which is why two
		// or more rows enable only delete.
		final int[] selectedRow = this.panel.table.getSelectedRows();
		if (selectedRow.length == 0) {
			this.panel.editButton.setEnabled(false);
			this.panel.deleteButton.setEnabled(false);
			this.panel.copyButton.setEnabled(false);
		} else {
			if (selectedRow.length == 1) {
				this.panel.editButton.setEnabled(true);
				this.panel.deleteButton.setEnabled(true);
				this.panel.copyButton.setEnabled(true);
			} else {
				this.panel.editButton.setEnabled(false);
				this.panel.deleteButton.setEnabled(true);
				this.panel.copyButton.setEnabled(false);
			}
		}
	}
}
