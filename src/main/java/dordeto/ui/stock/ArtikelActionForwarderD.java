/*
 * Passes each action event from its BestandEditDialog on to the dialog's save-button handler,
 * unchanged.
 */
package dordeto.ui.stock;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ArtikelActionForwarderD implements ActionListener {

	private BestandEditDialog owner;

	ArtikelActionForwarderD(BestandEditDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.saveButtonActionPerformed(e);
	}
}
