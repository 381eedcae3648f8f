/*
 * Handles the result of editing an existing stock entry. The edited BestandDto is saved through
 * the stock repository, then a stock movement is logged with the previous values next to the new
 * ones, and finally the StockPanel's table and the article's stock are refreshed. The previous
 * factor, unit and storage values are fixed at construction and never change afterwards.
 */
package dordeto.ui.stock;

import dordeto.AppLog;
import dordeto.artikel.ArticlePanel;
import dordeto.dto.BestandDto;
import dordeto.fromTemplate.MessageListener;

// Geaenderter Bestand: speichern, Lagerbewegung mit den alten Werten schreiben, Tabelle und Artikel aktualisieren
final class ArticleUpdateCallback implements MessageListener {

	private StockPanel owner;
	private String faktor;
	private String einheit;
	private String lagerId;
	private String lagername;
	private String lagerort;

	ArticleUpdateCallback(StockPanel owner, String faktor, String einheit, String lagerId, String lagername, String lagerort) {
		this.owner = owner;
		this.faktor = faktor;
		this.einheit = einheit;
		this.lagerId = lagerId;
		this.lagername = lagername;
		this.lagerort = lagerort;
	}

	@Override
	public final void onMessage(Object message) {
		// The message must be a BestandDto; any other type throws ClassCastException before
		// anything is saved.
		BestandDto n = (BestandDto) message;
		owner.app.getRepositories().getBestandRepository().update(n);
		AppLog.logBestandUpdate(owner.app, n.getArtikelid(), n.getArtikelnummer(), n.getArtikelname(), faktor, einheit,
				n.getFaktor(), n.getEinheit(), lagerId, lagername, lagerort, n.getLager_id(), n.getLagername(), n.getLagerort());
		owner.refreshAfterChange(n);
		ArticlePanel.updateStock(owner.app, n.getArtikelid());
	}
}
