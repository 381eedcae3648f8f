/*
 * Forwards each action event to ArtikelDialog.addButtonPressed, passing along the article dialog
 * it was built for.
 */
package dordeto.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ArtikelAddAction implements ActionListener {
	private ArtikelDialog owner;
	ArtikelAddAction(ArtikelDialog owner){ this.owner = owner; }
	@Override
	public final void actionPerformed(ActionEvent e) {
		ArtikelDialog.addButtonPressed(owner, e);
	}
}
