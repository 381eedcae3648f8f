package dordeto.ui.dictionary;

import dordeto.dto.DictArtikelStatusDto;
import dordeto.fromTemplate.MessageListener;

/**
 * After editing, reloads the list and keeps the edited entry selected. msg must be the instance
 * held in the status list.
 */
final class StatusEditCallback implements MessageListener {
	private ArticleStatusPanel panel;

	StatusEditCallback(ArticleStatusPanel panel) {
		this.panel = panel;
	}
	@Override
	public final void onMessage(Object msg) {
		panel.reloadRows(); // um die Liste erst einmal mit aktuellen Daten zu fuellen
		panel.selectRow((DictArtikelStatusDto) msg);
	}
}
