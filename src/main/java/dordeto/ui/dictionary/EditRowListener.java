/*
 * Relays each action event to SupplierGroupPanel.editButtonPressed, using the panel given at
 * construction for every later event.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditRowListener implements ActionListener {
	private SupplierGroupPanel panel;
	
	EditRowListener(SupplierGroupPanel aThis) {
		panel = aThis;
	}
	
	@Override
	public final void actionPerformed(ActionEvent aE) {
		panel.editButtonPressed(aE);
	}
}
