/*
 * Action listener tied to one article edit dialog, whose reference it receives at construction and
 * reads when an event fires.
 */
package dordeto.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ArtikelActionListener implements ActionListener {
	private ArtikelEditDialog controller;

	ArtikelActionListener(ArtikelEditDialog controller) {
		this.controller = controller;
	}
	
	@Override
	public final void actionPerformed(ActionEvent event) {
		final ArtikelEditDialog controller = this.controller;
	}
}
