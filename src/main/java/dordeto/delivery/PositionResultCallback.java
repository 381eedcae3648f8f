/*
 * Handles a position dialog's result in the same order as PositionAddCallback: a LiefpositionDto
 * recalculates totals, sends save code 11 to the parent listener, then reports the changed
 * position, while any other message shows an error dialog.
 */
package dordeto.delivery;

import javax.swing.JOptionPane;

import dordeto.dto.LiefpositionDto;
import dordeto.fromTemplate.MessageListener;

final class PositionResultCallback implements MessageListener
{
	private DeliveryDetailsPanel details;
	
	PositionResultCallback(DeliveryDetailsPanel details)
	{
		this.details = details;
	}

	@Override
	public final void onMessage(Object message)
	{
		LiefpositionDto position;
		if(message instanceof LiefpositionDto)
		{
			position = (LiefpositionDto) message;
			this.details.recalcTotals();
			this.details.parentListener.setValue(11);
			this.details.onPositionChanged(position);
		}
		else
		{
			JOptionPane.showMessageDialog(this.details.context.getFrame(), "Error.", "Fehler", JOptionPane.ERROR_MESSAGE);
		}

	}
}
