/*
 * After a group dialog reports an edit, reloads the panel's table and reselects the group passed
 * in the message.
 */
package dordeto.ui.dictionary;

import dordeto.dto.DictLieferantGruppeDto;
import dordeto.fromTemplate.MessageListener;

final class GroupEditedCallback implements MessageListener {
	private SupplierGroupPanel panel;

	GroupEditedCallback(SupplierGroupPanel p) {
		panel = p;
	}

	@Override
	public final void onMessage(final Object t) {
		panel.reloadRows();
		panel.selectGroup((DictLieferantGruppeDto) t);
	}
}
