/*
 * Passes every action event to PayslipPanel's static helpButtonActionPerformed, together with the
 * panel given at construction.
 */
package dordeto.forms;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PanelActionForwarderC implements ActionListener{

	private PayslipPanel panel;
	
	PanelActionForwarderC( PayslipPanel _panel )
	{
		panel = _panel;
	}

	@Override
	public final void actionPerformed( ActionEvent e )
	{
		PayslipPanel.helpButtonActionPerformed( panel, e );
	}
}
