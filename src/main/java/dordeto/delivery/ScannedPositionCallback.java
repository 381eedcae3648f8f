/*
 * Finishes the barcode-scan flow. A LiefpositionDto from the position dialog recalculates totals,
 * sends save code 11 to the parent listener and reports the changed position. It then calls
 * openTemplateDialog; any other message shows an error dialog. It reaches the details panel
 * through the scan callback's field.
 */
package dordeto.delivery;

import javax.swing.JOptionPane;

import dordeto.dto.LiefpositionDto;
import dordeto.fromTemplate.MessageListener;

final class ScannedPositionCallback implements MessageListener
{
	private ArticleScanCallback scanCallback;
	
	ScannedPositionCallback(ArticleScanCallback scanCallback)
	{
		this.scanCallback = scanCallback;
	}

	@Override
	public final void onMessage(Object message)
	{
		LiefpositionDto position;
		if(message instanceof LiefpositionDto)
		{
			position = (LiefpositionDto) message;
			this.scanCallback.details.recalcTotals();
			this.scanCallback.details.parentListener.setValue(11);
			this.scanCallback.details.onPositionChanged(position);
			this.scanCallback.details.openTemplateDialog();
		}
		else
		{
			JOptionPane.showMessageDialog(this.scanCallback.details.context.getFrame(), "Error.", "Fehler", JOptionPane.ERROR_MESSAGE);
		}

	}
}
