/*
 * Passes every action event to PayslipPanel's static detailsButtonActionPerformed, together with
 * the panel given at construction.
 */
package dordeto.forms;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PanelActionForwarderE implements ActionListener{

	private PayslipPanel panel;
	
	PanelActionForwarderE( PayslipPanel _panel )
	{
		panel = _panel;
	}

	@Override
	public final void actionPerformed( ActionEvent e )
	{
		PayslipPanel.detailsButtonActionPerformed( panel, e );
	}
}
