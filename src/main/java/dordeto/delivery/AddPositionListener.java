/*
 * Action listener that forwards each action event unchanged to the details panel's chooseStatus
 * handler, which does the work.
 */
package dordeto.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddPositionListener implements ActionListener
{
	private DeliveryDetailsPanel details;
	
	AddPositionListener(DeliveryDetailsPanel details)
	{
		this.details = details;
	}

	@Override
	public final void actionPerformed(ActionEvent event)
	{
		this.details.chooseStatus(event);
	}
}
