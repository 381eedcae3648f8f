/*
 * Accepts messages and ignores them; the panel passed to the constructor is not stored.
 */
package dordeto.delivery;

import dordeto.fromTemplate.MessageListener;

final class NoOpResultCallback implements MessageListener
{
	NoOpResultCallback(DeliveryPanel panel)
	{
	
	}

	@Override
	public final void onMessage(Object message)
	{
	
	}
}
