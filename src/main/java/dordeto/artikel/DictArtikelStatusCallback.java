/*
 * Casts the message to DictArtikelStatusDto and passes its getBez() value with the dialog's status
 * combo box to ComboBoxUtil.selectOrAdd; other message types fail the cast.
 */
package dordeto.artikel;

import dordeto.dto.DictArtikelStatusDto;
import dordeto.fromTemplate.MessageListener;
import dordeto.util.ComboBoxUtil;

final class DictArtikelStatusCallback implements MessageListener {
	private ArtikelEditDialog owner;
	DictArtikelStatusCallback(ArtikelEditDialog owner){ this.owner = owner; }
	@Override
	public final void onMessage(Object message) {
		DictArtikelStatusDto dto = (DictArtikelStatusDto) message;
		ComboBoxUtil.selectOrAdd(dto.getBez(), owner.statusCombo);
	}
}
