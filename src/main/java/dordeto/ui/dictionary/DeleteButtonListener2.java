/*
 * Passes each action event from its button on to SupplierGroupPanel.deleteButtonPressed; the panel
 * is fixed at construction.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeleteButtonListener2 implements ActionListener {
	private SupplierGroupPanel panel;
	
	DeleteButtonListener2(SupplierGroupPanel aThis) {
		panel = aThis;
	}

	@Override
	public final void actionPerformed(ActionEvent aE) {
		panel.deleteButtonPressed(aE);
	}
}
