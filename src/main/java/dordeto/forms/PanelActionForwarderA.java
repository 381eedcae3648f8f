/*
 * Passes every action event to PayslipPanel's static pdfButtonActionPerformed, together with the
 * panel given at construction.
 */
package dordeto.forms;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PanelActionForwarderA implements ActionListener{
	
	private PayslipPanel panel;
	
	PanelActionForwarderA( PayslipPanel _panel )
	{
		panel = _panel;
	}

	@Override
	public final void actionPerformed( ActionEvent e )
	{
		PayslipPanel.pdfButtonActionPerformed( panel, e );
	}
}
