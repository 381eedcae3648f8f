/*
 * Updates the usage text and delete button on every selection change event, including events fired
 * while the selection is still adjusting.
 */
package dordeto.ui.dictionary;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class StatusSelectionListener2 implements ListSelectionListener {
	private StatusPanel panel;
	StatusSelectionListener2(StatusPanel panel) {
		this.panel = panel;
	}
	@Override
	public final void valueChanged(ListSelectionEvent lse) {
		int rows[] = panel.table.getSelectedRows();
		if (rows.length > 0) {
			panel.table.getValueAt(rows[0], 0);
		}
		panel.updateUsage();
	}
}
