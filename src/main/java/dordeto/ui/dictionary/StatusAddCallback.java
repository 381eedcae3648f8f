package dordeto.ui.dictionary;

import dordeto.dto.DictArtikelStatusDto;
import dordeto.fromTemplate.MessageListener;

/**
 * After adding, reloads the list and selects the new entry. msg must be the instance held in the
 * status list.
 */
final class StatusAddCallback implements MessageListener {
	private ArticleStatusPanel panel;

	StatusAddCallback(ArticleStatusPanel panel) {
		this.panel = panel;
	}
	@Override
	public final void onMessage(Object msg) {
		panel.reloadRows(); // um die Liste erst einmal mit aktuellen Daten zu fuellen
		panel.selectRow((DictArtikelStatusDto) msg);
	}
}
