/*
 * Action listener that is registered on the company-name field of OwnAddressPanel and keeps that
 * panel.
 */
package dordeto.settings2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CompanyNameFieldListener implements ActionListener {

	private OwnAddressPanel panel;

	
	CompanyNameFieldListener(OwnAddressPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent actionEvent) {
	}
}
