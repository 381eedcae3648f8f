/*
 * Action listener for the delivery tab's delete button, bound to the tab given at construction.
 */
package dordeto.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeliveryDeleteListener implements ActionListener {
	private LieferungTab owner;
	
	DeliveryDeleteListener(LieferungTab owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		LieferungTab aPanel = owner;
	}

}
