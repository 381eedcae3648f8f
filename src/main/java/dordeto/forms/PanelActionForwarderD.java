/*
 * Passes every action event to PayslipPanel's static printButtonActionPerformed, together with the
 * panel given at construction.
 */
package dordeto.forms;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PanelActionForwarderD implements ActionListener{

	private PayslipPanel panel;
	
	PanelActionForwarderD( PayslipPanel _panel )
	{
		panel = _panel;
	}

	@Override
	public final void actionPerformed( ActionEvent e )
	{
		PayslipPanel.printButtonActionPerformed( panel, e );
	}
}
