/*
 * Passes every action event to buttonPressedB of the MainPanel given at construction, without
 * inspecting the event.
 */
package dordeto.forms;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ViewCancelForwarder implements ActionListener{
	private MainPanel view;
	
	ViewCancelForwarder( MainPanel _view )
	{
		view = _view;
	}

	@Override
	public final void actionPerformed( ActionEvent e )
	{
		view.buttonPressedB( e );
	}
}
