/*
 * On every key press, calls the BestandEditDialog's quantityFieldKeyReleased handler with the
 * event. Key releases are left empty and do nothing.
 */
package dordeto.ui.stock;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class ArtikelKeyForwarderF extends KeyAdapter {

	private BestandEditDialog owner;

	ArtikelKeyForwarderF(BestandEditDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void keyPressed(KeyEvent e) {
		owner.quantityFieldKeyReleased(e);
	}

	@Override
	public final void keyReleased(KeyEvent e) {

	}
}
