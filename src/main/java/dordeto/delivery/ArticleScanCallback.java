/*
 * Looks up a scanned barcode among all articles from the article service. On a match it first
 * sends a success message to the caller's listener, then opens a LiefpositionDialog for the
 * current delivery, prefilled from that article. With no match it sends a failure message instead.
 * The dialog reports its result to a ScannedPositionCallback, which reaches the details panel
 * through this object's field.
 */
package dordeto.delivery;

import java.util.Iterator;
import java.util.List;

import dordeto.dto.ArtikelDto;
import dordeto.fromTemplate.FormData;
import dordeto.fromTemplate.MessageListener;

final class ArticleScanCallback implements MessageListener
{
	/**
	 * Package-visible so that ScannedPositionCallback can reach the details panel and its context.
	 */
	final DeliveryDetailsPanel details;
	
	ArticleScanCallback(DeliveryDetailsPanel details)
	{
		this.details = details;
	}

	@Override
	public final void onMessage(Object message)
	{
		// The message holds the scanned barcode and the listener that receives the result
		List args;
		String barcode = (String)(args = (List)message).get(0);
		MessageListener resultListener = (MessageListener)args.get(1);
		ArtikelDto article = null;
		Iterator it = this.details.context.getServices().getArtikelService().getAll().iterator();

		while(it.hasNext())
		{
			ArtikelDto candidate;
			// The search stops at the first article whose barcode equals the scanned one, so on
			// duplicate barcodes the earlier article in the service's list wins.
			if((candidate = (ArtikelDto)it.next()).getBarcode().equals(barcode))
			{
				article = candidate;
				break;
			}
		}

		if(article != null)
		{
			resultListener.onMessage(new FormData("1", this.details.context.getText(1316), "0", "1"));
			LiefpositionDialog dialog;
			(dialog = new LiefpositionDialog(this.details.context, new ScannedPositionCallback(this), null, this.details.delivery.getIdLieferung(), false)).fillFromArticle(article);
			dialog.setVisible(true);
		}
		else
		{
			resultListener.onMessage(new FormData("1", this.details.context.getText(1318), "1"));
		}

	}
}
