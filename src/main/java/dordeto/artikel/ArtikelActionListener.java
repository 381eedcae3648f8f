package dordeto.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ArtikelActionListener implements ActionListener {
	private ArtikelDialog2 controller;

	ArtikelActionListener(ArtikelDialog2 controller) {
		this.controller = controller;
	}
	
	@Override
	public final void actionPerformed(ActionEvent event) {
		final ArtikelDialog2 controller = this.controller;
	}
}
