/*
 * Refreshes the subcategory panel after the dialog opened by CopyAction reports a dataset, then
 * selects it in the rebuilt table.
 */
package dordeto.ui.dictionary;

import dordeto.dto.DictArtikelSubkatDto;
import dordeto.fromTemplate.MessageListener;

final class EditCallback2 implements MessageListener {
	private SubcategoryPanel panel;

	EditCallback2(SubcategoryPanel panel) {
		this.panel = panel;
	}

	/** {@inheritDoc} */
	@Override
	public void onMessage(Object newDataset) {
		// Reloading first lets the reported dataset be found among the new rows.
		this.panel.reloadTable();
		this.panel.selectItem((DictArtikelSubkatDto) newDataset);
	}
}
