/*
 * Connects the action to DeliveryPanel.save and discards the boolean it returns.
 */
package dordeto.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveButtonListener implements ActionListener
{
	private DeliveryPanel panel;
	
	SaveButtonListener(DeliveryPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent event)
	{
		this.panel.save();
	}
}
