/*
 * Action listener that forwards each action event unchanged to the details panel's chooseSupplier
 * handler, which does the work.
 */
package dordeto.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditActionListener implements ActionListener
{
	private DeliveryDetailsPanel details;
	
	EditActionListener(DeliveryDetailsPanel details)
	{
		this.details = details;
	}

	@Override
	public final void actionPerformed(ActionEvent event)
	{
		this.details.chooseSupplier(event);
	}
}
