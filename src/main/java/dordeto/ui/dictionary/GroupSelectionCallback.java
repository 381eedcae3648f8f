/*
 * Takes the supplier group a dialog reports, reloads the panel's rows and then selects it.
 * Reloading comes first so that selectGroup finds the group in the table.
 */
package dordeto.ui.dictionary;

import dordeto.dto.DictLieferantGruppeDto;
import dordeto.fromTemplate.MessageListener;

final class GroupSelectionCallback implements MessageListener {
	private SupplierGroupPanel panel;
	
	GroupSelectionCallback(SupplierGroupPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onMessage(Object message) {
		panel.reloadRows();
		panel.selectGroup((DictLieferantGruppeDto) message);
	}
	
}
