/*
 * Casts the message to DictArtikelSubkatDto and passes its getBez() value with the dialog's
 * subcategory combo box to ComboBoxUtil.selectOrAdd; other message types fail the cast.
 */
package dordeto.artikel;

import dordeto.dto.DictArtikelSubkatDto;
import dordeto.fromTemplate.MessageListener;
import dordeto.util.ComboBoxUtil;

final class DictArtikelSubkatCallback implements MessageListener {
	private ArtikelEditDialog owner;
	DictArtikelSubkatCallback(ArtikelEditDialog owner){ this.owner = owner; }
	@Override
	public final void onMessage(Object message) {
		DictArtikelSubkatDto dto = (DictArtikelSubkatDto) message;
		ComboBoxUtil.selectOrAdd(dto.getBez(), owner.subkategorieCombo);
	}
}
