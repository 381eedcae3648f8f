/*
 * Forwards an action event to the panel's duplicateSelected method, despite the class being named
 * for editing.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditListener implements ActionListener {
	private DeliveryTextPanel panel;

	EditListener(DeliveryTextPanel p) {
		panel = p;
	}

	@Override
	public final void actionPerformed(ActionEvent arg0) {
		panel.duplicateSelected();
	}
}
