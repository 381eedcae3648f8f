/*
 * Passes each mouse press on to the StockPanel's stock-table handler; every other mouse event
 * keeps MouseAdapter's empty default.
 */
package dordeto.ui.stock;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class StockMouseForwarder extends MouseAdapter {

	private StockPanel owner;

	StockMouseForwarder(StockPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void mousePressed(MouseEvent me) {
		owner.stockTableMousePressed(me);
	}
}
