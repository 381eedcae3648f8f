/*
 * Implements ActionListener for a stored LieferungPanel; handling an event only copies the panel
 * reference into a local and changes no state.
 */
package dordeto.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseActionListener implements ActionListener
{
	private LieferungPanel panel;
	
	CloseActionListener(LieferungPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent event)
	{
		LieferungPanel current = this.panel;
	}

}
