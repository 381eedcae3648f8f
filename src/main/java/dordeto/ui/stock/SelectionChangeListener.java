/*
 * Keeps the stock panel's two action buttons in step with the table selection: mergeButton is
 * enabled for exactly one row, and combineButton for two or more rows that all share the first
 * row's article id and unit.
 */
package dordeto.ui.stock;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import dordeto.dto.BestandDto;

// Teilen bei genau einer Zeile, Zusammenfuegen bei mehreren Zeilen desselben Artikels in derselben Einheit
final class SelectionChangeListener implements ListSelectionListener {

	private StockPanel owner;

	SelectionChangeListener(StockPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void valueChanged(ListSelectionEvent e) {
		int[] rows = owner.stockTable.getSelectedRows();
		owner.mergeButton.setEnabled(rows.length == 1);
		boolean same = rows.length >= 2;
		try {
			BestandDto first = same ? owner.tableModel.getDto(rows[0]) : null;
			// The loop stops at the first mismatch; for example, with rows of units kg, kg and
			// Stk, the third row sets same to false.
			for (int i = 1; same && i < rows.length; i++) {
				BestandDto b = owner.tableModel.getDto(rows[i]);
				same = b.getEinheit().equals(first.getEinheit()) && b.getArtikelid().equals(first.getArtikelid());
			}
		} catch (Exception ex) {
			same = false;
		}
		owner.combineButton.setEnabled(same);
	}
}
