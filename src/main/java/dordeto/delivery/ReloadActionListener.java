/*
 * Action listener that forwards each action event unchanged to the details panel's editPosition
 * handler, which does the work.
 */
package dordeto.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReloadActionListener implements ActionListener
{
	private DeliveryDetailsPanel details;
	
	ReloadActionListener(DeliveryDetailsPanel details)
	{
		this.details = details;
	}

	@Override
	public final void actionPerformed(ActionEvent event)
	{
		this.details.editPosition(event);
	}
}
