/*
 * Table model with two columns, article number and description, showing only those articles from
 * the repository that match the SearchFilter text. Row count and row lookup each rescan the full
 * list, so row indexes are positions within the filtered sequence. Column headers mark the sort
 * column and its direction, both taken from the settings.
 */
package dordeto.artikel;

import java.util.List;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import lombok.SneakyThrows;
import dordeto.AppContext;
import dordeto.dto.ArtikelDto;
import dordeto.dto.ArtikelRepository;

public final class ArtikelTableModel extends AbstractTableModel {
	private AppContext app;
	private ArtikelRepository artikelStore;
	private SearchFilter searchFilter;
	
	public ArtikelTableModel(AppContext app, ArtikelRepository artikelStore, SearchFilter searchFilter) {
		this.app = app;
		this.artikelStore = artikelStore;
		this.searchFilter = searchFilter;
	}
	
	@Override
	public final int getRowCount() {
		// Recounted by scanning every article on each call.
		int i = 0;
		for(ArtikelDto artikel : artikelStore.getArtikelList()) {
			if(matches(artikel)) i++;
		}
		return i;
	}

	@Override
	public final int getColumnCount() {
		return 2;
	}

	@Override
	public final Object getValueAt(int row, int col) {
		ArtikelDto artikel;
		try {
			// A row past the filtered range renders as an empty string instead of throwing.
			artikel = getVisibleArtikel(row);
		} catch (Exception e) {
			return "";
		}
		if (col == 0) return artikel.getNummer();
		if (col == 1) return artikel.getBez();
		return "unknown";
	}
	
	@Override
	public final String getColumnName(int col) {
		// Sort column index and reverse flag, read on each header request.
		int sort =	app.getSettings().getSortierung11();
		boolean sortr = app.getSettings().isSortierung11r();
		
		if (col == 0) return decorateHeader(sort, sortr, 0, app.getText(340));
		if (col == 1) return decorateHeader(sort, sortr, 1, app.getText(8));
		return "";
	}
	
	// Marks the sorted column with an arrow showing the sort direction
	private static String decorateHeader(int sort, boolean sortr, int column, String name) {
		// With sort=0 and sortr=true, column 0 gets "↑ " plus its name; with sortr=false it gets
		// "↓ ".
		if (sort == column && sortr) return "\u2191 " + name;
		if (sort == column && !sortr) return "\u2193 " + name;
		return name;
	}
	
	/**
	 * SneakyThrows lets the checked Exception below escape without a throws clause.
	 */
	@SneakyThrows
	public final ArtikelDto getVisibleArtikel(int i) {
		int nr = 0;
		// Returns the i-th matching article: if matches sit at list positions 0, 2 and 5, then i=2
		// returns position 5.
		for(ArtikelDto artikel : artikelStore.getArtikelList()) {
			if(matches(artikel)) {
				if(nr == i) return artikel;
				else nr++;
			}
		}
		throw new Exception("IndexOutOfBound!");
	}
	
	private boolean matches(ArtikelDto artikel) {
		// An empty search text matches every article.
		if(!searchFilter.getSearchText().isEmpty()) {
			// Fields are joined with '#', including a trailing one. The check is a
			// case-insensitive substring test against the trimmed search text, so a term
			// containing '#' can match across fields.
			String s = artikel.getBes()
					 + "#" + artikel.getBez()
					 + "#" + artikel.getDetbes()
					 + "#" + artikel.getKat()
					 + "#" + artikel.getSubkat()
					 + "#" + artikel.getNummer()
					 + "#" + artikel.getStatus()
					 + "#" + artikel.getBarcode()
					 + "#" + artikel.getVk1()
					 + "#" + artikel.getVk2()
					 + "#" + artikel.getZus1()
					 + "#" + artikel.getZus2()
					 + "#" + artikel.getZus3() + "#";
			if(s.toUpperCase().contains(searchFilter.getSearchText().trim().toUpperCase())==false) return false;
		}
		return true;
	}
	
	public final void resizeColumns(JTable table) {
		// The base widths 100 and 250 are scaled, e.g. a factor of 1.5 gives 150 and 375.
		double factor = app.getSettings().getScale().toDouble();
		TableColumnModel tableColumnModel = table.getColumnModel();
		int spaltenBreite = (int) Math.round(factor * 100);
		TableColumn column = tableColumnModel.getColumn(0); column.setPreferredWidth(spaltenBreite);
		spaltenBreite = (int) Math.round(factor * 250);
		column = tableColumnModel.getColumn(1); column.setPreferredWidth(spaltenBreite);
		// Auto-resize is off so the preferred widths stick.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.setColumnModel(tableColumnModel);
	}
}
