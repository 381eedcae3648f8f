/*
 * Handles the create button: picks the next free article number, fills defaults and opens the new
 * article in the tab panel.
 */
package dordeto.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import dordeto.dto.ArtikelDto;
import dordeto.util.ComboBoxUtil;

final class CreateListener implements ActionListener {
	
	private ArticlePanel	owner;
	
	CreateListener(ArticlePanel owner) {
		this.owner	= owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		ArticlePanel					owner	= this.owner;
		//Dialog um neuen Artikel zu erzeugen
		ArtikelDto article			= new ArtikelDto();
		//Nächste freie Artikelnummer ermitteln
		String numberPrefix		= owner.context.getProperty("num.artikel.pr");
		// A missing prefix property becomes an empty prefix.
		if (numberPrefix == null) {
			numberPrefix		= "";
		}
		// 1000 is the fallback handed to toInt for the stored counter.
		int currentNumber		= ComboBoxUtil.toInt(owner.context.getProperty("num.artikel.nr"), 1000);
		int offerId				= currentNumber + 1;
		// Counts up past numbers already in use; for example prefix "A", counter 1005 and an
		// existing A1006 give A1007.
		while (ArticlePanel.existsOtherArticle(owner.context, numberPrefix + offerId, "")) {
			offerId++;
		}
		// The counter is saved before the article is shown, so the number stays used even if the
		// new article is never stored.
		owner.context.setProperty("num.artikel.nr", "" + offerId);
		article.setNummer(numberPrefix + offerId);
		owner.fillDefaults(article);
		owner.listener.showArtikel("new", article);
	}
	
}
