/*
 * Action listener attached to the delivery tab's settings button, bound to the tab given at
 * construction.
 */
package dordeto.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeliverySettingsListener implements ActionListener {
	private LieferungTab owner;
	
	DeliverySettingsListener(LieferungTab owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The settings button currently doesn't do anything
		LieferungTab aPanel = owner;
	}

}
