/*
 * Rebuilds the status panel's table after a save, then selects the row holding the passed object
 * and scrolls it into view.
 */
package dordeto.ui.dictionary;

import javax.swing.ListSelectionModel;

import dordeto.fromTemplate.MessageListener;

final class StatusChosenCallback implements MessageListener {
	private StatusPanel panel;
	StatusChosenCallback(StatusPanel panel) {
		this.panel = panel;
	}
	@Override
	public final void onMessage(Object o) {
		panel.refreshTable();
		int index = -1;
		for (int x=0; x<panel.table.getRowCount(); x++) {
			Object currentValue = panel.table.getValueAt(x, 0);
			// The match is by identity, so only the very object passed in counts; if no row holds
			// it, index stays -1 and the selection is left as refreshTable set it.
			if (currentValue == o) {
				index = x;
				break;
			}
		}
		// Den zuvor angelegten Status selektieren
		if (index != -1) {
			ListSelectionModel lsm = panel.table.getSelectionModel();
			lsm.setSelectionInterval(index, index);
			panel.table.scrollRectToVisible(panel.table.getCellRect(index, 0, true));
		}
	}
}
