/*
 * On every mouse press in the status table, updates the usage text and the delete button. A double
 * click also calls the panel's accept listener, if one has been set.
 */
package dordeto.ui.dictionary;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class StatusTableMouseAdapter extends MouseAdapter {
	private StatusPanel panel;
	StatusTableMouseAdapter(StatusPanel panel) {
		this.panel = panel;
	}
	@Override
	public final void mousePressed(MouseEvent me) {
		int rows[] = panel.table.getSelectedRows();
		if (rows.length > 0) {
			panel.table.getValueAt(rows[0], 0);
		}
		panel.updateUsage();
		if (me != null && me.getClickCount() == 2 && panel.listener != null) {
			panel.listener.accept();
		}
	}
}
