/*
 * Passes each action event on to the BestandEditDialog's select-article-button handler, which
 * starts the article choice.
 */
package dordeto.ui.stock;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ArtikelActionForwarderE implements ActionListener {

	private BestandEditDialog owner;

	ArtikelActionForwarderE(BestandEditDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.selectArticleButtonActionPerformed(e);
	}
}
