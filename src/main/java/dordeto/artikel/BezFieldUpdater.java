package dordeto.artikel;

import dordeto.dto.DictArtikelKatDto;
import dordeto.fromTemplate.MessageListener;
import dordeto.util.ComboBoxUtil;

final class BezFieldUpdater implements MessageListener {
	private ArtikelDialog2 controller;

	BezFieldUpdater(ArtikelDialog2 controller) {
		this.controller = controller;
	}
	
	@Override
	public final void onMessage(Object object) {		
		final DictArtikelKatDto dictArtikelKat = (DictArtikelKatDto)object;
		ComboBoxUtil.selectOrAdd(dictArtikelKat.getBez(), controller.kategorieCombo);
	}
}
