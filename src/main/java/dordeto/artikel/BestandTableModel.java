package dordeto.artikel;

import java.util.List;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.dto.BestandDto;
import dordeto.dto.DatabaseManager;
import dordeto.util.TableUtil;

/**
 * Shows the stock items of the selected article. Nothing is cached: every row count and row lookup
 * scans the whole list from the source, so each cell costs a full scan.
 */
public final class BestandTableModel extends AbstractTableModel
{
	/** Application context. */
    private AppContext app;

    /** Source of bestand-items to be shown. */
    private DatabaseManager bestandSource;

    /** Article whose bestand-items are shown. */
    private SelectedArticle selection;

    /**
     * Creates the table model for showing the bestand-items of an article.
     * 	 
     * @param app
     *            the application's context
     * @param bestandSource
     *            source of bestand-items to be shown
     * @param selection
     *            selected article
     */
    public BestandTableModel(final AppContext app, final DatabaseManager bestandSource, final SelectedArticle selection)
    {
        this.app = app;
        this.bestandSource = bestandSource;
        this.selection = selection;
    }

    /**
     * Returns the number of rows.
     * 
     * @return row count
     */
    @Override
    public int getRowCount()
    {
        int count = 0;

        // The list is fetched again on every call, so source changes appear after the next table
        // refresh.
        for (final BestandDto bestandItem : bestandSource.getBestandList())
        {
            if (matchesSelection(bestandItem))
            {
                count++;
            }
        }

        return count;
    }

    /**
     * Returns the number of columns.
     * 
     * @return column count
     */
    @Override
    public int getColumnCount()
    {
        // Must match the eight widths in configureColumns and the eight cases in getValueAt.
        return 8;
    }

    @Override
    public Object getValueAt(final int row, final int column)
    {
        BestandDto bestand = null;

        try
        {
            bestand = getRow(row);
        }
        catch (final Exception e)
        {
            // A row that no longer exists, for example after the list shrank between count and
            // lookup, shows as a blank cell.
            return "";
        }

        if (column == 0)
        {
            return bestand.getLagername();
        }
        else if (column == 1)
        {
            return bestand.getLagerort();
        }
        else if (column == 2)
        {
            return bestand.getFaktor();
        }  
        else if (column == 3)
        {
            return bestand.getEinheit();
        }
        else if (column == 4)
        {
            return bestand.getPreis();
        }
        else if (column == 5)
        {
            return bestand.getSumme();
        }
        else if (column == 6)
        {
        	return AppLog.formatTimestamp(app, bestand.getCreatedt());
        }
        else if (column == 7)
        {
        	return AppLog.formatTimestamp(app, bestand.getUpdatedt());
        }
        else
        {
			return "unknown";
        }
    }

    @Override
    public String getColumnName(final int column)
    {
        // Sort settings are read on every header call, so changes show on the next header repaint.
        final int sortColumn = app.getSettings().getSortierung8();
        final boolean reverse = app.getSettings().isSortierung8r();

        if (column == 0)
        {
            // -1 marks a column with no sort id. Such a header gets an arrow only if the stored
            // sort id is -1 as well.
            return decorateHeader(sortColumn, reverse, -1, app.getText(1403));
        }
        else if (column == 1)
        {
            return decorateHeader(sortColumn, reverse, -1, app.getText(1412));
        }
        else if (column == 2)
        {
            // Sort ids differ from column indices. For example, sort id 3 with reverse off gives
            // column 2 the header "↓ " plus its text.
            return decorateHeader(sortColumn, reverse, 3, app.getText(173));
        }
        else if (column == 3)
        {
            return decorateHeader(sortColumn, reverse, 5, app.getText(278));
        }
        else if (column == 4)
        {
        	return decorateHeader(sortColumn, reverse, 4, app.getText(337));
        }
        else if (column == 5)
        {
            return decorateHeader(sortColumn, reverse, 6, app.getText(703));
        }
        else if (column == 6)
        {
        	// Column 6 uses sort id 0.
        	return decorateHeader(sortColumn, reverse, 0, app.getText(879));
        }
    	else if (column == 7)
        {
        	return decorateHeader(sortColumn, reverse, -1, app.getText(1385));
        }
    	else if (column == 8)
	        {
	        	return "";
	        }
    	else if (column == 9)
        {
        	return "";
        }
    	else if (column == 10)
        {
        	return "";
        }
    	else if (column == 11)
        {
        	return "";
        }
    	else if (column == 12)
        {
        	return "";
        }else
        {
			return "";
        }
    }

    /**
     * Decorates a column title, depending on the sort state.
     * 
     * @param sortColumn
     *            the sort column id
     * @param reverse
     *            indicates if sorting is reversed
     * @param column
     *            column id of the current column
     * @param prefix
     *            string that will be decorated
     * @return decorated title
     */
    private static String decorateHeader(final int sortColumn, final boolean reverse, final int column, final String prefix)
    {
        String title = prefix;

        if (sortColumn == column && reverse)
        {
            // A reversed sort gets an up arrow and a normal sort gets a down arrow. A column whose
            // id is not the sort id keeps its plain text.
            title = '\u2191' + " " + title;
        }
        else if (sortColumn == column && !reverse)
        {
            title = '\u2193' + " " + title;
        }

        return title;
    }

    /**
     * Returns a row.
     * 
     * @param row
     *            index (depending on the sorting/searching used)
     * @return row
     * @throws Exception
     *             if there is no such row
     */
    public BestandDto getRow(final int row) throws Exception
    {
        // The index counts only matching items, so row 2 is the third item of the selected article
        // in list order.
        int rowCount = 0;
        for (final BestandDto bestandItem : bestandSource.getBestandList())
        {
            if (matchesSelection(bestandItem))
            {
                if (rowCount == row)
                {
                    return bestandItem;
                }

                rowCount++;
            }
        }

        // Thrown when row is negative or not less than the number of matching items.
        throw new Exception("IndexOutOfBound!");
    }

    /**
     * Checks if a bestand-item belongs to the selected article.
     */
    private boolean matchesSelection(final BestandDto bestandItem)
    {     
        // Compares the stored id text with the decimal form of the int id. "7" matches 7, but
        // "007" does not. With no selection, -1, only items with id "-1" match. A null stored id
        // throws a NullPointerException.
        if (!bestandItem.getArtikelid().equals("" + selection.getArtikelId()))
        {
            return false;
        }

        return true;
    }
    
    /**
     * Adjusts the sizes of the table columns, depending on the scale.
     * 
     * @param table
     *            the table to be re-sized
     */
    public void configureColumns(final JTable table)
    {
        // Widths scale with the setting and are rounded. At scale 1.25, column 1 gets 250 and
        // column 2 gets 93.75, rounded to 94.
        final double scale = this.app.getSettings().getScale().toDouble();        
        final TableColumnModel columnModel = table.getColumnModel();     
        columnModel.getColumn(0).setPreferredWidth((int) Math.round(scale * 100));
        columnModel.getColumn(1).setPreferredWidth((int) Math.round(scale * 200));
        columnModel.getColumn(2).setPreferredWidth((int) Math.round(scale * 75));
        columnModel.getColumn(3).setPreferredWidth((int) Math.round(scale * 100));
        columnModel.getColumn(4).setPreferredWidth((int) Math.round(scale * 75));
        columnModel.getColumn(5).setPreferredWidth((int) Math.round(scale * 75));
        columnModel.getColumn(6).setPreferredWidth((int) Math.round(scale * 120));
        columnModel.getColumn(7).setPreferredWidth((int) Math.round(scale * 120));

        TableUtil.alignRight(table, 2);
        TableUtil.alignRight(table, 4);
        TableUtil.alignRight(table, 5);

        // With auto-resize off, the scaled widths are kept, and the table scrolls horizontally
        // when wider than the view.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setColumnModel(columnModel);
    }
}
