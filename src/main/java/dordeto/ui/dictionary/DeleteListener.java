/*
 * Forwards an action event to the panel's deleteSelected method, which acts on its current
 * selection.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeleteListener implements ActionListener {
	private DeliveryTextPanel panel;

	DeleteListener(DeliveryTextPanel p) {
		panel = p;
	}

	@Override
	public final void actionPerformed(ActionEvent arg0) {
		panel.deleteSelected();
	}
}
