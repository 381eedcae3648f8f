package dordeto.stock;

import java.util.List;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;

import dordeto.AppContext;
import dordeto.dto.BestandDto;
import dordeto.dto.DatabaseManager;
import dordeto.util.TableUtil;

/**
 * Table model for stock items (Bestand).
 *
 * <p>Wraps the list of {@link BestandDto} objects and applies filter criteria for
 * storage location ID and text search.</p>
 */
public final class StockTableModel extends AbstractTableModel {

    private AppContext app;
    /**
     * Source of the stock list shown in the table.
     */
    private DatabaseManager stockSource;
    /**
     * Filter object used to apply location and search text filters.
     * The {@link StockTableModel#matchesFilter(dordeto.dto.BestandDto)}
     * method uses the current filter values to decide whether a stock item
     * is displayed.
     */
    private StockFilter filter;

    /**
     * Constructs the table model.
     *
     * @param app         application context (settings and texts)
     * @param stockSource source service to read stock data from
     * @param filter      filter object holding location ID and search text
     */
    public StockTableModel(final AppContext app, final DatabaseManager stockSource, final StockFilter filter) {
        this.app = app;
        this.stockSource = stockSource;
        this.filter = filter;
    }

    /**
     * Returns the number of rows that match the current filter.
     *
     * @return count of stock items matching lager ID and search text
     */
    @Override
    public final int getRowCount() {
        // Must apply the same filter over the same list order as getStock, or row indices and row
        // count disagree.
        int count = 0;
        for (final BestandDto dto : this.stockSource.getBestandList()) {
            if (this.matchesFilter(dto)) {
                ++count;
            }
        }
        return count;
    }

    @Override
    public final int getColumnCount() {
        // Only columns 0 to 4 exist in the table; configureColumns relies on all five.
        return 5;
    }

    @Override
    public final Object getValueAt(final int row, final int col) {
        BestandDto dto = null;

        // A row that no longer maps to a filtered item renders as an empty cell instead of
        // throwing during painting.
        try {
            dto = this.getStock(row);
        } catch (Exception ex) {
            return "";
        }

        if (col == 0) {
            return dto.getLagername();
        } else if (col == 1) {
            return dto.getArtikelnummer();
        } else if (col == 2) {
            return dto.getArtikelname();
        } else if (col == 3) {
            return dto.getFaktor();
        } else {
            // "unknown" only for column indices beyond the five reported.
            return col == 4 ? dto.getEinheit() : "unknown";
        }
    }

    @Override
    public final String getColumnName(final int col) {
        final int sortierung8 = this.app.getSettings().getSortierung8(); // Current sort column
        final boolean sortierung8r = this.app.getSettings().isSortierung8r(); // Sort direction
        if (col == 0) {
            return withSortMarker(sortierung8, sortierung8r, -1, this.app.text(1403));
        } else if (col == 1) {
            return withSortMarker(sortierung8, sortierung8r, 1, this.app.text(1397));
        } else if (col == 2) {
            return withSortMarker(sortierung8, sortierung8r, 2, this.app.text(430));
        } else if (col == 3) {
            return withSortMarker(sortierung8, sortierung8r, 3, this.app.text(173));
        } else if (col == 4) {
            return withSortMarker(sortierung8, sortierung8r, 5, this.app.text(278));
        } else if (col == 5) {
            return "";
        } else if (col == 6) {
            return "";
        } else if (col == 7) {
            return "";
        } else if (col == 8) {
            return "";
        } else if (col == 9) {
            return "";
        } else if (col == 10) {
            return "";
        } else if (col == 11) {
            return "";
        } else {
            return col == 12 ? "" : "";
        }
    }

    /**
     * Adds a Unicode arrow to column headers to indicate the current sort direction.
     *
     * @param selectedColumn column index currently used for sorting
     * @param ascending      true, if sorting is ascending
     * @param column         index of the column being labeled
     * @param title          the original header title
     * @return              the header text with arrow prepended, if this column is being sorted
     */
    private static String withSortMarker(final int selectedColumn, final boolean ascending, final int column,
                                         String title) {
        if (selectedColumn == column && ascending) {
            title = "\u2191 " + title;
        } else if (selectedColumn == column && !ascending) {
            title = "\u2193 " + title;
        }

        return title;
    }

    /**
     * Retrieves the {@link BestandDto} at a given filtered row index.
     *
     * <p>The table only displays rows matching the current filter criteria.
     * This method iterates the list and returns the item corresponding to the
     * visible row index, not the raw list position.</p>
     *
     * @param row zero-based row index in the filtered view
     * @return the matching stock item
     * @throws Exception if {@code row} exceeds the number of visible rows
     */
    public final BestandDto getStock(final int row) throws Exception {
        // Counts only matching items, so row is a position in the filtered view. Example: list [A
        // lager 1, B lager 2, C lager 1] with lager filter 1 gives row 0 = A, row 1 = C, row 2
        // throws.
        int counter = 0;
        for (final BestandDto dto : this.stockSource.getBestandList()) {
            if (this.matchesFilter(dto)) {
                if (counter == row) {
                    return dto;
                }
                ++counter;
            }
        }
        throw new Exception("IndexOutOfBound!");
    }

    /**
     * Decides whether a stock item matches the active filter criteria.
     *
     * <p>If a lager ID filter is set, only items from that lager are shown.
     * If a search text is entered, the item must contain the text in its
     * article name, article number, factor, unit, or lager name (case‑insensitive).</p>
     *
     * @param dto stock item to evaluate
     * @return {@code true} if the item should be displayed, {@code false} otherwise
     */
    private boolean matchesFilter(final BestandDto dto) {
        // Compared as text with the decimal form of the filter id, so "07" does not match 7; with
        // a location filter set, getLager_id() must not be null.
        if (this.filter.getLagerId() != -1 &&
                // nicht Alles anzeigen?
                !dto.getLager_id().equals(String.valueOf(this.filter.getLagerId()))) {
            // Lager id stimmt nicht ?
            return false;
        }
        // An empty search matches every item of the chosen location. A search of only spaces is
        // not empty here, but trims to "", which every text contains, so it matches all too.
        if (this.filter.getSearchText().isEmpty()) {
            return true;
        }

        // Fields are joined with '#', so a search containing '#' can span two fields; a null field
        // appears as "null". Example: name "Bolt", number "A1", unit "pc", lager "Main" yields
        // "BOLT#A1#<factor>#PC#MAIN", which " a1 " matches after trimming and uppercasing.
        String d = "" + dto.getArtikelname() + "#" + dto.getArtikelnummer() + "#" + dto.getFaktor() +
                "#" + dto.getEinheit() + "#" + dto.getLagername();
        // Both sides are uppercased with the default locale, so the comparison is
        // case-insensitive.
        d = d.toUpperCase();

        return d.contains(this.filter.getSearchText().trim().toUpperCase());
    }

    /**
     * Applies column widths based on the UI scale factor.
     *
     * <p>Columns are set to fixed preferred widths (100, 100, 200, 75, 120 px)
     * multiplied by the scale factor from user settings. Auto-resize is disabled
     * so these widths are respected.</p>
     *
     * @param table JTable whose column model will be configured
     */
    public final void configureColumns(final JTable table) {
        // Example: scale 1.5 gives widths 150, 150, 300, 113 (112.5 rounded) and 180.
        final double scale = this.app.getSettings().getScale().toDouble();
        final TableColumnModel tcm = table.getColumnModel();
        // The table needs at least five columns, so this runs only after the StockTableModel is
        // set.
        tcm.getColumn(0).setPreferredWidth((int) Math.round(100.0 * scale));
        tcm.getColumn(1).setPreferredWidth((int) Math.round(100.0 * scale));
        tcm.getColumn(2).setPreferredWidth((int) Math.round(200.0 * scale));
        tcm.getColumn(3).setPreferredWidth((int) Math.round(75.0 * scale));
        tcm.getColumn(4).setPreferredWidth((int) Math.round(120.0 * scale));
        TableUtil.configure(table, 3);
        // Without auto-resize the scaled preferred widths stay as given; extra width scrolls
        // horizontally instead of being spread.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setColumnModel(tcm);
    }
}
