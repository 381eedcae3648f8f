/*
 * Clears the first amount field of a details dialog on focus while it still reads exactly 0,00, so
 * typing starts empty.
 */
package dordeto.forms;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class AmountFocusListener extends FocusAdapter
{
	private DetailsDialog dialog;
	
	AmountFocusListener( DetailsDialog _dialog )
	{
		super();
		
		dialog = _dialog;
	}
	
	@Override
	public final void focusGained( FocusEvent e )
	{
		if( dialog.amount1Field.getText().equals( "0,00" ))
		{
			dialog.amount1Field.setText( "" );
		}
	}
}
