/*
 * Action listener that forwards each action event unchanged to the details panel's
 * chooseDeliveryType handler, which does the work.
 */
package dordeto.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DetailsActionListener implements ActionListener
{
	private DeliveryDetailsPanel details;
	
	DetailsActionListener(DeliveryDetailsPanel details)
	{
		this.details = details;
	}

	@Override
	public final void actionPerformed(ActionEvent event)
	{
		this.details.chooseDeliveryType(event);
	}
}
