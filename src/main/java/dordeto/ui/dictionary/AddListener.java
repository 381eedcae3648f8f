/*
 * Forwards an action event to the panel's addItem method.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddListener implements ActionListener {
	private DeliveryTextPanel panel;

	AddListener(DeliveryTextPanel p) {
		panel = p;
	}

	@Override
	public final void actionPerformed(ActionEvent arg0) {
		panel.addItem();
	}
}
