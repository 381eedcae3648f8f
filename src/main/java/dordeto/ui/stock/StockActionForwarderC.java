/*
 * Passes each action event from the StockPanel's edit button on to the panel's edit handler,
 * unchanged.
 */
package dordeto.ui.stock;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StockActionForwarderC implements ActionListener {

	private StockPanel owner;

	StockActionForwarderC(StockPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.editButtonActionPerformed(e);
	}
}
