/*
 * Forwards every table selection change to ArtikelDialog.tableSelectionChanged with a null mouse
 * event, so only the button enabling runs and no confirmation is triggered.
 */
package dordeto.artikel;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionForwarder implements ListSelectionListener
{
	private ArtikelDialog dialog;
	SelectionForwarder(final ArtikelDialog dialog)
	{
		this.dialog = dialog;
	}
	
    @Override
    public void valueChanged(final ListSelectionEvent event)
	{
    	ArtikelDialog.tableSelectionChanged(this.dialog, null);
	}
}
