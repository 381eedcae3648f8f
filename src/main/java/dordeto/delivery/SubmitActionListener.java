/*
 * Action listener that ignores the event itself and calls printTable on the stored LieferungPanel
 * for every action.
 */
package dordeto.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitActionListener implements ActionListener
{
	private LieferungPanel panel;
	
	SubmitActionListener(LieferungPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent event)
	{
		this.panel.printTable();
	}
}
