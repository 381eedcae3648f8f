/*
 * Casts each received message to a LieferantDto and hands it to the details panel's showSupplier
 * method.
 */
package dordeto.delivery;

import dordeto.dto.LieferantDto;
import dordeto.fromTemplate.MessageListener;

final class SupplierCallback implements MessageListener
{
	private DeliveryDetailsPanel details;
	
	SupplierCallback(DeliveryDetailsPanel details)
	{
		this.details = details;
	}

	@Override
	public final void onMessage(Object message)
	{
		LieferantDto supplier = (LieferantDto) message;
		this.details.showSupplier(supplier);
	}
}
