/*
 * Forwards each action event from its button unchanged into SupplierGroupPanel.addButtonPressed,
 * using the panel given at construction.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddButtonListener2 implements ActionListener {
	private SupplierGroupPanel panel;

	AddButtonListener2(SupplierGroupPanel aThis) {
		panel = aThis;
	}

	@Override
	public final void actionPerformed(ActionEvent aE) {
		panel.addButtonPressed(aE);
	}

}
