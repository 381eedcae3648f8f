/*
 * Receives an article-selection message, casts it to ArtikelDto and passes it to the dialog's
 * onArticleSelected. A message of any other type fails the cast.
 */
package dordeto.ui.stock;

import dordeto.dto.ArtikelDto;
import dordeto.fromTemplate.MessageListener;

final class ArtikelSelectionHandler implements MessageListener {

	private BestandEditDialog owner;

	ArtikelSelectionHandler(BestandEditDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onMessage(Object p1) {
		ArtikelDto dto = (ArtikelDto) p1;
		owner.onArticleSelected(dto);
	}
}
