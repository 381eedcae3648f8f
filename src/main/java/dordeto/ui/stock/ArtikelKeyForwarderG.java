/*
 * On every key press, calls the BestandEditDialog's priceFieldKeyReleased handler with the event.
 * Key releases are left empty and do nothing.
 */
package dordeto.ui.stock;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class ArtikelKeyForwarderG extends KeyAdapter {

	private BestandEditDialog owner;

	ArtikelKeyForwarderG(BestandEditDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void keyPressed(KeyEvent e) {
		owner.priceFieldKeyReleased(e);
	}

	@Override
	public final void keyReleased(KeyEvent e) {

	}
}
