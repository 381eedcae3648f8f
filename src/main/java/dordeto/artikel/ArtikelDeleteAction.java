/*
 * Forwards each action event to ArtikelDialog.deleteButtonPressed, passing along the article
 * dialog supplied at construction.
 */
package dordeto.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ArtikelDeleteAction implements ActionListener {
	private ArtikelDialog owner;
	ArtikelDeleteAction(ArtikelDialog owner){ this.owner = owner; }
	@Override
	public final void actionPerformed(ActionEvent e) {
		ArtikelDialog.deleteButtonPressed(owner, e);
	}
}
