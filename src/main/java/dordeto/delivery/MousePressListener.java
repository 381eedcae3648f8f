/*
 * Mouse adapter that forwards each mouse press, not release or click, to the details panel's
 * positionTableClicked handler.
 */
package dordeto.delivery;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MousePressListener extends MouseAdapter
{
	private DeliveryDetailsPanel details;
	
	MousePressListener(DeliveryDetailsPanel details)
	{
		this.details = details;
	}

	@Override
	public final void mousePressed(MouseEvent event)
	{
		this.details.positionTableClicked(event);
	}
}
