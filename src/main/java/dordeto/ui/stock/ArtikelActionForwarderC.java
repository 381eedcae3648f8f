/*
 * Passes each action event from its BestandEditDialog on to the dialog's cancel-button handler,
 * unchanged.
 */
package dordeto.ui.stock;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ArtikelActionForwarderC implements ActionListener {

	private BestandEditDialog owner;

	ArtikelActionForwarderC(BestandEditDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.cancelButtonActionPerformed(e);
	}
}
