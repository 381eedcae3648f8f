/*
 * Passes each action event from the StockPanel's delete button on to the panel's delete handler,
 * unchanged.
 */
package dordeto.ui.stock;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StockActionForwarderD implements ActionListener {

	private StockPanel owner;

	StockActionForwarderD(StockPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.deleteButtonActionPerformed(e);
	}
}
