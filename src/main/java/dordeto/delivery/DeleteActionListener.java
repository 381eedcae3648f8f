/*
 * Action listener that passes each action event unchanged to the details panel's addPosition
 * method, which does the work.
 */
package dordeto.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeleteActionListener implements ActionListener
{
	private DeliveryDetailsPanel details;
	
	DeleteActionListener(DeliveryDetailsPanel details)
	{
		this.details = details;
	}

	@Override
	public final void actionPerformed(ActionEvent event)
	{
		this.details.addPosition(event);
	}
}
