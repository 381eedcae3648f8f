/*
 * Reacts to the end of a combine action by refreshing the stock panel around the resulting
 * BestandDto and reloading that article's stock; it writes nothing to the repository itself.
 */
package dordeto.ui.stock;

import dordeto.artikel.ArticlePanel;
import dordeto.dto.BestandDto;
import dordeto.fromTemplate.MessageListener;

// Nach dem Zusammenfuegen: den Ergebnis-Bestand waehlen und den Artikel aktualisieren
final class StockCombineCallback implements MessageListener {

	private StockPanel owner;

	StockCombineCallback(StockPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void onMessage(Object message) {
		BestandDto n = (BestandDto) message;
		owner.refreshAfterChange(n);
		ArticlePanel.updateStock(owner.app, n.getArtikelid());
	}
}
