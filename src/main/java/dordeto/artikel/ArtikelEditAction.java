/*
 * Forwards each action event to ArtikelDialog.editButtonPressed, passing along the article dialog
 * supplied at construction.
 */
package dordeto.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ArtikelEditAction implements ActionListener {
	private ArtikelDialog owner;
	ArtikelEditAction(ArtikelDialog owner){ this.owner = owner; }
	@Override
	public final void actionPerformed(ActionEvent e) {
		ArtikelDialog.editButtonPressed(owner, e);
	}
}
