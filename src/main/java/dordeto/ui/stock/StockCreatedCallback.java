/*
 * Stores a newly created stock entry. It inserts the BestandDto through the stock repository and
 * logs the insert with its article, factor, unit and storage data. It then refreshes the stock
 * panel and the article's stock, so saving always comes before logging and refreshing.
 */
package dordeto.ui.stock;

import dordeto.AppLog;
import dordeto.artikel.ArticlePanel;
import dordeto.dto.BestandDto;
import dordeto.fromTemplate.MessageListener;

// Neuer Bestand aus dem Bearbeitungsdialog: speichern, Lagerbewegung schreiben, Tabelle und Artikel aktualisieren
final class StockCreatedCallback implements MessageListener {

	private StockPanel owner;

	StockCreatedCallback(StockPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void onMessage(Object message) {
		BestandDto n = (BestandDto) message;
		owner.app.getRepositories().getBestandRepository().insert(n);
		AppLog.logBestandInsert(owner.app, n.getArtikelid(), n.getArtikelnummer(), n.getArtikelname(), n.getFaktor(),
				n.getEinheit(), n.getLager_id(), n.getLagername(), n.getLagerort());
		owner.refreshAfterChange(n);
		ArticlePanel.updateStock(owner.app, n.getArtikelid());
	}
}
