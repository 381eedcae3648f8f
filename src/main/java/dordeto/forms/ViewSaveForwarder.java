/*
 * Passes every action event to buttonPressedA of the MainPanel given at construction, ignoring its
 * contents.
 */
package dordeto.forms;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ViewSaveForwarder implements ActionListener{
	private MainPanel view;
	
	ViewSaveForwarder( MainPanel _view )
	{
		view = _view;
	}

	@Override
	public final void actionPerformed( ActionEvent e )
	{
		view.buttonPressedA( e );
	}
}
