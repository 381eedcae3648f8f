/*
 * Action listener that ignores the event itself and calls deleteSelected on the stored
 * LieferungPanel for every action.
 */
package dordeto.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelActionListener implements ActionListener
{
	private LieferungPanel panel;
	
	CancelActionListener(LieferungPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent event)
	{
		this.panel.deleteSelected();
	}
}
