/*
 * On each mouse press in the table, applies the same button-enabling rule as SelectionListener,
 * then turns a double click into accept or edit, as TableKeyAdapter does for Enter.
 */
package dordeto.ui.dictionary;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class TableMousePressAdapter extends MouseAdapter {
	private SubcategoryPanel panel;

	TableMousePressAdapter(SubcategoryPanel panel) {
		this.panel = panel;
	}

	/** Called on mouse click into the data table. */
	@Override
	public void mousePressed(MouseEvent e) {
		// The rule reads the selection as it stands when this listener runs: none disables all
		// three buttons, one enables all, several enable only delete.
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

		// A null event skips the double-click step; otherwise a click count of 2 accepts through
		// the panel's listener when set, or opens the editor.
		if (e != null && e.getClickCount() == 2) {
			if (this.panel.listener != null) {
				this.panel.listener.accept();
			} else {
				this.panel.showDetails();
			}
		}
	}
}
