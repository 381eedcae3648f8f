/*
 * Hides the details dialog it was built with; that dialog registers it for the Escape key.
 */
package dordeto.forms;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EscapeKeyListener implements ActionListener
{
	private DetailsDialog dialog;
	
	EscapeKeyListener( DetailsDialog _dialog )
	{
		dialog = _dialog;
	}

	@Override
	public final void actionPerformed( ActionEvent e )
	{
    	dialog.setVisible( false );
	}
}
