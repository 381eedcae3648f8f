/*
 * Enables the stock tab's merge buttons from the current selection. The second merge button is on
 * only for exactly one selected row. The first merge button needs two or more rows that share the
 * unit and the article id. Any exception while reading rows disables it.
 */
package dordeto.artikel;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import dordeto.dto.BestandDto;

final class BestandSelectionListener implements ListSelectionListener {
	private ArtikelPanel tab;
	
	BestandSelectionListener(ArtikelPanel tab) {
		this.tab = tab;
	}
	
	
	public final void valueChanged(ListSelectionEvent e) {
		
		try {
			int[] selectedRows = tab.bestandtable1.getSelectedRows();
			
			tab.mergeSecondButton.setEnabled(selectedRows.length == 1);
			
			if (selectedRows.length < 2) {
				tab.mergeFirstButton.setEnabled(false);
				return;
			}
			// Prüfen, dass alle ausgewählten Objekte auch
			// zum selben Artikel gehören und in der selben Einheit sind.
			BestandDto b = tab.tableModel.getRow(selectedRows[0]);
			String einheit = b.getEinheit();
			String artikelId = b.getArtikelid();
			boolean rslt = false;
			// The loop starts at the first row, which trivially matches itself. For units "kg",
			// "kg", "St" it breaks at the third row with rslt false. A null unit throws and ends
			// up in the catch.
			for (int i = 0; i< selectedRows.length; i++) {
				b = tab.tableModel.getRow(selectedRows[i]);
				rslt = b.getEinheit().equals(einheit) && b.getArtikelid().equals(artikelId);
				if (!rslt) {
					break;
				}
			}
			
			tab.mergeFirstButton.setEnabled(rslt);
			
		} catch (Exception exc) {
			// ignore and handle like unregistered row selection
			tab.mergeFirstButton.setEnabled(false);
			
		}
	}
}
