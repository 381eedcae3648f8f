/*
 * Passes each action event from the StockPanel's add button on to the panel's add handler,
 * unchanged.
 */
package dordeto.ui.stock;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StockActionForwarderB implements ActionListener {

	private StockPanel owner;

	StockActionForwarderB(StockPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.addButtonActionPerformed(e);
	}
}
