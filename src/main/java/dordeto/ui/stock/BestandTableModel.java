/*
 * Presents stock entries from DatabaseManager in a nine-column Swing table, showing only the
 * entries that pass a shared BestandFilter. No filtered copy is kept: the row count, the row
 * lookup and each cell value walk the full list again. Because of this, changes to the filter or
 * to the list show up as soon as the table asks for data again. The column headers show an arrow
 * on the column that matches the sort setting.
 */
package dordeto.ui.stock;

import java.util.Date;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;

import lombok.SneakyThrows;
import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.dto.BestandDto;
import dordeto.dto.DatabaseManager;
import dordeto.settings.InvoiceUtil;
import dordeto.util.TableUtil;

public final class BestandTableModel extends AbstractTableModel {

	private AppContext context;

	private DatabaseManager bestandSource;

	private BestandFilter filter;

	public BestandTableModel(AppContext appContext, DatabaseManager dbm, BestandFilter filter) {
		this.context = appContext;
		this.bestandSource = dbm;
		this.filter = filter;
	}

	@Override
	public final int getRowCount() {
		// Counts the matches on every call, so the cost grows with the full list size and not with
		// the number of visible rows.
		int count = 0;
		for (BestandDto best : bestandSource.getBestandList()) {
			if (matchesFilter(best))
				count++;
		}
		return count;
	}

	@Override
	public final int getColumnCount() {
		// Must match the nine cell cases in getValueAt and the nine columns sized in
		// configureColumns.
		return 9;
	}

	@Override
	public final Object getValueAt(int rowIndex, int colIndex) {
		Object value = "";
		final BestandDto b;
		// If the row has passed the end of the filtered list, getDto throws; the cell then shows
		// an empty string instead of failing the paint.
		try {
			b = getDto(rowIndex);
		} catch (Exception e) {
			return value;
		}
		if (colIndex == 0) {
			value = b.getArtikelnummer();
		} else if (colIndex == 1) {
			value = b.getArtikelname();
		} else if (colIndex == 2) {
			value = b.getFaktor();
		} else if (colIndex == 3) {
			value = b.getEinheit();
		} else if (colIndex == 4) {
			value = b.getPreis();
		} else if (colIndex == 5) {
			value = b.getSumme();
		} else if (colIndex == 6) {
			value = b.getLagername();
		} else if (colIndex == 7) {
			value = AppLog.formatDateTime(context, b.getCreatedt()); // created at
		} else if (colIndex == 8) {
			value = AppLog.formatDateTime(context, b.getUpdatedt()); // modified at
		} else {
			value = "unknown";
		}
		return value;
	}

	@Override
	public final String getColumnName(int columnIndex) {
		// The stored sort code does not follow the column index. For example, column 3 checks code
		// 5 and column 4 checks code 4, so the arrow shows on column 4 when sortierung8 is 4.
		final int sortingCol = context.getSettings().getSortierung8();
		final boolean ascending = context.getSettings().isSortierung8r();

		if (columnIndex == 0) {
			return sortHeader(sortingCol, ascending, 1, context.getText(1397));
		} else if (columnIndex == 1) {
			return sortHeader(sortingCol, ascending, 2, context.getText(430));
		} else if (columnIndex == 2) {
			return sortHeader(sortingCol, ascending, 3, context.getText(173));
		} else if (columnIndex == 3) {
			return sortHeader(sortingCol, ascending, 5, context.getText(278));
		} else if (columnIndex == 4) {
			return sortHeader(sortingCol, ascending, 4, context.getText(337));
		} else if (columnIndex == 5) {
			return sortHeader(sortingCol, ascending, 6, context.getText(703));
		} else if (columnIndex == 6) {
			// Columns 6 and 8 pass -1 as their sort code.
			return sortHeader(sortingCol, ascending, 
					-1,
					context.getText(1403));
		} else if (columnIndex == 7) {
			// The created-at column uses sort code 0.
			return sortHeader(sortingCol, ascending, 0,
					context.getText(879));
		} else if (columnIndex == 8) {
			return sortHeader(sortingCol, ascending, -1,
					context.getText(1385));
		} else if (columnIndex == 9) {
			// Indexes 9 to 12 return empty text, and the same happens for anything past 8.
			return "";
		} else if (columnIndex == 10) {
			return "";
		} else if (columnIndex == 11) {
			return "";
		} else if (columnIndex == 12) {
			return "";
		} else {
			return "";
		}
	}
	
	// Prefixes the header with an arrow when this column is the sort column
	private static String sortHeader(int actual, boolean ascending,int col,String txt) {
		String res = txt;
		if(actual==col && ascending) {
			res = "\u2191 "+res;
		} else if(actual==col && !ascending) {				
			res = "\u2193 "+res;
		}
		return res;
	}

	// Returns the entry at the given row among those that pass the filter
	@SneakyThrows
	public final BestandDto getDto(int row) {
		int i = 0;
		for (BestandDto best : bestandSource.getBestandList()) {
			if (matchesFilter(best)) {
				if (i == row)
					return best;
				i++;
			}
		}
		throw new Exception("IndexOutOfBound!");
	}

	private boolean matchesFilter(BestandDto dto) {
		// The storage id is compared as a string, so filter id 7 matches only a stored lager_id
		// equal to "7".
		if (filter.getLagerId() != -1) {
			if (!dto.getLager_id().equals(filter.getLagerId() + ""))
				return false;
		}
		if (!filter.getSearchText().isEmpty()) {
			// The storage check runs first, so a date match can only pass entries that are already
			// in the selected storage.
			Date homeDate = InvoiceUtil.normalizeDate(context, filter.getSearchText());
			if (homeDate != null) {
				String searchDate = AppLog.normalizeDateText(context, filter.getSearchText());
				// If the search text can be read as a date, an entry whose created or updated date
				// matches is accepted at once, and the text search is skipped.
				if (searchDate.equals(AppLog.formatDate(context, dto.getCreatedt())))
					return true;
				if (searchDate.equals(AppLog.formatDate(context, dto.getUpdatedt())))
					return true;
			}
			// Joins the searchable fields with # so a single contains check covers them all.
			String stringtofind = dto.getArtikelname() + "#" + dto.getArtikelnummer() + "#" + dto.getSumme() + "#"
					+ dto.getPreis() + "#" + dto.getFaktor() + "#" + dto.getEinheit() + "#";

			// The match ignores case and trims the search text. Search text made only of spaces is
			// not empty, but trims to "", and contains("") is always true, so every entry passes.
			if (!stringtofind.toUpperCase().contains(filter.getSearchText().trim().toUpperCase()))
				return false;
		}
		return true;
	}

	public final void configureColumns(JTable table) {

		// Each base width is multiplied by the UI scale and rounded; for example, scale 1.5 makes
		// column 1 300 pixels wide.
		final double scale = context.getSettings().getScale().toDouble();

		TableColumnModel tcm = table.getColumnModel();
		tcm.getColumn(0).setPreferredWidth((int) Math.round((scale * 100d)));
		tcm.getColumn(1).setPreferredWidth((int) Math.round((scale * 200d)));
		tcm.getColumn(2).setPreferredWidth((int) Math.round((scale * 75d)));
		tcm.getColumn(3).setPreferredWidth((int) Math.round((scale * 100d)));
		tcm.getColumn(4).setPreferredWidth((int) Math.round((scale * 75d)));
		tcm.getColumn(5).setPreferredWidth((int) Math.round((scale * 75d)));
		tcm.getColumn(6).setPreferredWidth((int) Math.round((scale * 100d)));
		tcm.getColumn(7).setPreferredWidth((int) Math.round((scale * 120d)));
		tcm.getColumn(8).setPreferredWidth((int) Math.round((scale * 120d)));

		// Right-aligns the factor, price and sum columns.
		TableUtil.alignRight(table, 2);
		TableUtil.alignRight(table, 4);
		TableUtil.alignRight(table, 5);

		// With auto-resize off, the scaled preferred widths stay as set, and the table scrolls
		// horizontally instead of squeezing its columns.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.setColumnModel(tcm);
	}
}
