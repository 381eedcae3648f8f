/*
 * Refreshes the subcategory panel after the edit dialog opened by showDetails reports a dataset,
 * then selects that dataset.
 */
package dordeto.ui.dictionary;

import dordeto.dto.DictArtikelSubkatDto;
import dordeto.fromTemplate.MessageListener;

final class DetailCallback implements MessageListener {
	private SubcategoryPanel panel;

	/** Constructor. */
	DetailCallback(SubcategoryPanel panel) {
		super();
		this.panel = panel;
	}

	/** {@inheritDoc}. */
	@Override
	public void onMessage(Object newDataset) {
		// selectItem compares by reference, so the reported dataset must be an instance that the
		// reload puts into the table.
		this.panel.reloadTable();
		this.panel.selectItem((DictArtikelSubkatDto) newDataset);
	}
}
