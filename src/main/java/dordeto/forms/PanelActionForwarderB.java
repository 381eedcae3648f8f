/*
 * Passes every action event to PayslipPanel's static refreshButtonActionPerformed, together with
 * the panel given at construction.
 */
package dordeto.forms;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PanelActionForwarderB implements ActionListener{
	
	private PayslipPanel panel;
	
	PanelActionForwarderB( PayslipPanel _panel )
	{
		panel = _panel;
	}

	@Override
	public final void actionPerformed( ActionEvent e )
	{
		PayslipPanel.refreshButtonActionPerformed( panel, e );
	}
}
