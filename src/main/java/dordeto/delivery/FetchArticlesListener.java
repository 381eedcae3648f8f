/*
 * Opens a DeliveryDialog for the panel's delivery, whose results go to a NoOpResultCallback. If
 * the delivery's id is -1, it first asks the panel to save.
 */
package dordeto.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FetchArticlesListener implements ActionListener
{
	private DeliveryPanel panel;
	
	FetchArticlesListener(DeliveryPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent event)
	{
		// An unsaved delivery is saved first so that it has an id
		if(this.panel.delivery.getIdLieferung() == -1)
		{
			this.panel.setValue(11);
		}

		// The id is read again after the save; the dialog opens only once it is no longer -1.
		if(this.panel.delivery.getIdLieferung() != -1)
		{
			DeliveryDialog dialog;
			dialog = new DeliveryDialog(this.panel.mainWindow, this.panel.delivery, new NoOpResultCallback(this.panel));
			dialog.setVisible(true);
		}

	}
}
