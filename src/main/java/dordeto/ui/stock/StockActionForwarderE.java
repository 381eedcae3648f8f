/*
 * Passes each action event from the StockPanel's refresh button on to the panel's refresh handler,
 * unchanged.
 */
package dordeto.ui.stock;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StockActionForwarderE implements ActionListener {

	private StockPanel owner;

	StockActionForwarderE(StockPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.refreshButtonActionPerformed(e);
	}
}
