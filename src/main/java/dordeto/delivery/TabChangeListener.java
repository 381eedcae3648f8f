/*
 * Registered by DeliveryPanel on its tab pane; a tab change only copies the panel reference into a
 * local and changes no state.
 */
package dordeto.delivery;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class TabChangeListener implements ChangeListener
{
	private DeliveryPanel panel;
	
	TabChangeListener(DeliveryPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public final void stateChanged(ChangeEvent event)
	{
		DeliveryPanel current = this.panel;
	}
}
