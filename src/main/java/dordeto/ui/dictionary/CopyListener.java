/*
 * Forwards an action event to the panel's editSelected method, whatever the button is labelled.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CopyListener implements ActionListener {
	private DeliveryTextPanel panel;

	CopyListener(DeliveryTextPanel p) {
		panel = p;
	}

	@Override
	public final void actionPerformed(ActionEvent arg0) {
		panel.editSelected();
	}
}
