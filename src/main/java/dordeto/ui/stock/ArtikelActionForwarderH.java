/*
 * Passes each action event on to the BestandEditDialog's select-storage-button handler, which
 * starts the storage choice.
 */
package dordeto.ui.stock;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ArtikelActionForwarderH implements ActionListener {

	private BestandEditDialog owner;

	ArtikelActionForwarderH(BestandEditDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.selectStorageButtonActionPerformed(e);
	}
}
