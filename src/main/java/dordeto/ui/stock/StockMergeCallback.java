/*
 * Passes the BestandDto from a split back to the stock panel's refresh; unlike the other
 * callbacks, it neither saves nor updates the article.
 */
package dordeto.ui.stock;

import dordeto.dto.BestandDto;
import dordeto.fromTemplate.MessageListener;

// Nach dem Teilen: den verbliebenen Bestand waehlen
final class StockMergeCallback implements MessageListener {

	private StockPanel owner;

	StockMergeCallback(StockPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void onMessage(Object message) {
		owner.refreshAfterChange((BestandDto) message);
	}
}
