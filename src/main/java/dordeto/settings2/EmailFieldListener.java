/*
 * Action listener that is registered on the sample e-mail field of OwnAddressPanel and keeps that
 * panel.
 */
package dordeto.settings2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EmailFieldListener implements ActionListener {

	private OwnAddressPanel panel;

	
	EmailFieldListener(OwnAddressPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent actionEvent) {
	}
}
