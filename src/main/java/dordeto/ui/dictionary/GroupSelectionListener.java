/*
 * Passes every table selection change to the panel with a null mouse event, so only the button
 * states update.
 */
package dordeto.ui.dictionary;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class GroupSelectionListener implements ListSelectionListener {
	private SupplierGroupPanel panel;

	GroupSelectionListener(SupplierGroupPanel p) {
		panel = p;
	}

	@Override
	public final void valueChanged(ListSelectionEvent arg0) {
		panel.selectionChanged(null);
	}
}
