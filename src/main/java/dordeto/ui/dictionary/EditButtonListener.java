/*
 * Relays each action event to SupplierGroupPanel.copyButtonPressed, so whichever button it is
 * attached to triggers the panel's copy handling.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditButtonListener implements ActionListener {
	private SupplierGroupPanel panel;
	
	EditButtonListener(SupplierGroupPanel aThis) {
		panel = aThis;
	}
	
	@Override
	public final void actionPerformed(ActionEvent aE) {
		panel.copyButtonPressed(aE);
	}
}
