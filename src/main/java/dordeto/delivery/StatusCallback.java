/*
 * Receives a chosen delivery status and passes its name, together with the details panel's status
 * combo box, to ComboBoxUtil.selectOrAdd.
 */
package dordeto.delivery;

import dordeto.dto.DictLieferungStatusDto;
import dordeto.fromTemplate.MessageListener;
import dordeto.util.ComboBoxUtil;

final class StatusCallback implements MessageListener
{
	private DeliveryDetailsPanel details;
	
	StatusCallback(DeliveryDetailsPanel details)
	{
		this.details = details;
	}

	@Override
	public final void onMessage(Object message)
	{
		DictLieferungStatusDto status = (DictLieferungStatusDto) message;
		ComboBoxUtil.selectOrAdd(status.getBez(), this.details.statusBox);
	}
}
