/*
 * Action listener registered on the tax-number field of OwnAddressPanel; it keeps that panel.
 */
package dordeto.settings2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TaxNumberFieldListener implements ActionListener {

	private OwnAddressPanel panel;
	
	
	TaxNumberFieldListener(OwnAddressPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public final void actionPerformed(ActionEvent actionEvent) {
	}
}
