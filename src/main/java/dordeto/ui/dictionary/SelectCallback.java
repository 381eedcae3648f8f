/*
 * On a message, reloads the article category rows and then selects the category passed, which must
 * be a DictArtikelKatDto.
 */
package dordeto.ui.dictionary;

import dordeto.dto.DictArtikelKatDto;
import dordeto.fromTemplate.MessageListener;

final class SelectCallback implements MessageListener {
	private ArticleCategoryPanel panel;

	SelectCallback(ArticleCategoryPanel panel) {
		this.panel = panel;
	}
	@Override
	public final void onMessage(Object msg) {
		panel.reloadRows();
		panel.selectCategory((DictArtikelKatDto) msg);
	}
}
