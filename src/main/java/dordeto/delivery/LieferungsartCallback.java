/*
 * Receives a chosen delivery type and passes its name, together with the details panel's
 * delivery-type combo box, to ComboBoxUtil.selectOrAdd.
 */
package dordeto.delivery;

import dordeto.dto.LieferungsartDto;
import dordeto.fromTemplate.MessageListener;
import dordeto.util.ComboBoxUtil;

final class LieferungsartCallback implements MessageListener
{
	private DeliveryDetailsPanel details;
	
	LieferungsartCallback(DeliveryDetailsPanel details)
	{
		this.details = details;
	}

	@Override
	public final void onMessage(Object message)
	{
		LieferungsartDto deliveryType = (LieferungsartDto) message;
		ComboBoxUtil.selectOrAdd(deliveryType.getBez(), this.details.deliveryTypeBox);
	}
}
