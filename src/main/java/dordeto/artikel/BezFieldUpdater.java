/*
 * Message listener that casts the incoming object to a category dictionary entry and passes its
 * Bez value to ComboBoxUtil.selectOrAdd for the dialog's category combo.
 */
package dordeto.artikel;

import dordeto.dto.DictArtikelKatDto;
import dordeto.fromTemplate.MessageListener;
import dordeto.util.ComboBoxUtil;

final class BezFieldUpdater implements MessageListener {
	private ArtikelEditDialog controller;

	BezFieldUpdater(ArtikelEditDialog controller) {
		this.controller = controller;
	}
	
	@Override
	public final void onMessage(Object object) {		
		final DictArtikelKatDto dictArtikelKat = (DictArtikelKatDto)object;
		ComboBoxUtil.selectOrAdd(dictArtikelKat.getBez(), controller.kategorieCombo);
	}
}
