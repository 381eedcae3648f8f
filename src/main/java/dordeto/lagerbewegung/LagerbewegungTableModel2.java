/*
 * Presents stock movement records from a LagerbewegungManager as a twelve-column table, showing
 * only entries that pass a text and time filter. No filtered copy is kept: getRowCount, getValueAt
 * and getMovement each scan manager.getList() again and count matching entries. A row index is
 * therefore the position among matches and shifts whenever the list or the filter changes. Column
 * headers get an arrow for the sort column and direction read from settings, and configureColumns
 * sets scaled widths on a JTable using this model.
 */
package dordeto.lagerbewegung;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.dto.LagerbewegungDto;
import dordeto.dto.LagerbewegungManager;
import dordeto.util.TableUtil;

/**
 * TableModel für Lagerbewegungen
 */
public final class LagerbewegungTableModel2 extends AbstractTableModel {

    private AppContext context = null;
    private LagerbewegungManager manager = null;
    /**
     * The filter is read on every call, so changes to its text or count take effect on the next
     * call without rebuilding the model.
     */
    private TextCountHolder filter = null;

    /**
     * TableModel für Lagerbewegungen
     * @param context Anwendungskontext
     * @param manager Quelle der Lagerbewegungen
     * @param filter Filtertext und Zeitraum
     */
    public LagerbewegungTableModel2(AppContext context, LagerbewegungManager manager, TextCountHolder filter) {
        this.context = context;
        this.manager = manager;
        this.filter = filter;
    }

    /**
     * Counts matches by a full pass over the list, so each call costs time in proportion to the
     * list size.
     */
    @Override
    public final int getRowCount() {
        int count = 0;
        for (final LagerbewegungDto object : (List<LagerbewegungDto>) manager.getList()) {
            if (matchesFilter(object)) {
                ++count;
            }
        }
        return count;
    }

    /**
     * Must stay in step with the twelve branches in getValueAt and getColumnName and the column
     * indices in configureColumns.
     */
    @Override
    public final int getColumnCount() {
        return 12;
    }

    /**
     * A row index with no matching entry yields an empty string in every column instead of an
     * exception. Columns 0 and 1 both come from the creation timestamp, shown as date and as time
     * in the long time format from settings.
     */
    @Override
    public final Object getValueAt(int rowIndex, int columnIndex) {
        final LagerbewegungDto dto;
        try {
            dto = getMovement(rowIndex);
        } catch (Exception ex) {
            return "";
        }
        if (columnIndex == 0) {
            return AppLog.formatDate(context, dto.getCreatedt());
        }
        if (columnIndex == 1) {
            final String format = context.getSettings().getFormatTmZeitLang();
            final String text = dto.getCreatedt();
            return AppLog.formatTime(format, text);
        }
        if (columnIndex == 2) {
            return dto.getArtikelnummer();
        }
        if (columnIndex == 3) {
            return dto.getArtikelname();
        }
        if (columnIndex == 4) {
            return dto.getGevoname();
        }
        if (columnIndex == 5) {
            return dto.getLieferungNummer();
        }
        if (columnIndex == 6) {
            return dto.getRechnungNummer();
        }
        if (columnIndex == 7) {
            return dto.getAnzahlAlt();
        }
        if (columnIndex == 8) {
            return dto.getEinheitAlt();
        }
        if (columnIndex == 9) {
            return dto.getAnzahlNeu();
        }
        if (columnIndex == 10) {
            return dto.getEinheitNeu();
        }
        if (columnIndex == 11) {
            return dto.getLagerplatzAlt();
        }
        // Reached only for column indices outside 0 to 11.
        return "unknown";
    }

    /**
     * The sort setting numbers columns differently from the view: view columns 0 and 1 map to sort
     * ids -1 and -11, and columns 2 to 11 map to ids 1 to 10. Example: sort setting 3, not
     * reversed, puts a down arrow before the header of column 4.
     */
    @Override
    public final String getColumnName(int col) {
        String curColVal;
        final int sortCol = context.getSettings().getSortierung12();
        final boolean isReverse = context.getSettings().isSortierung12r();
        if (col == 0) {
            curColVal = decorateHeader(sortCol, isReverse, -1, context.translate(175));
        } else if (col == 1) {
            curColVal = decorateHeader(sortCol, isReverse, -11, context.translate(833));
        } else if (col == 2) {
            curColVal = decorateHeader(sortCol, isReverse, 1, context.translate(1397));
        } else if (col == 3) {
            curColVal = decorateHeader(sortCol, isReverse, 2, context.translate(430));
        } else if (col == 4) {
            curColVal = decorateHeader(sortCol, isReverse, 3, context.translate(1415));
        } else if (col == 5) {
            curColVal = decorateHeader(sortCol, isReverse, 4, context.translate(1373));
        } else if (col == 6) {
            curColVal = decorateHeader(sortCol, isReverse, 5, context.translate(56));
        } else if (col == 7) {
            curColVal = decorateHeader(sortCol, isReverse, 6, context.translate(1416));
        } else if (col == 8) {
            curColVal = decorateHeader(sortCol, isReverse, 7, context.translate(1418));
        } else if (col == 9) {
            curColVal = decorateHeader(sortCol, isReverse, 8, context.translate(1417));
        } else if (col == 10) {
            curColVal = decorateHeader(sortCol, isReverse, 9, context.translate(1419));
        } else if (col == 11) {
            curColVal = decorateHeader(sortCol, isReverse, 10, context.translate(1420));
        } else {
            curColVal = "";
        }
        return curColVal;
    }

    /**
     * Adds an up arrow when this column is sorted in reverse and a down arrow when sorted forward;
     * other columns keep the plain title.
     */
    private static String decorateHeader(final int sortCol, final boolean isReverse, final int col, final String title) {
        String text = title;
        if (sortCol == col && isReverse) {
            text = "\u2191 " + text;
        } else if (sortCol == col && !isReverse) {
            text = "\u2193 " + text;
        }
        return text;
    }

    /**
     * Liefert den Datensatz der angezeigten Zeile; gibt es ihn nicht, wird eine Exception geworfen.
     * @param rowIndex
     * @return
     */
    public final LagerbewegungDto getMovement(final int rowIndex) {
        // Walks the list counting only matching entries until the count reaches rowIndex; a
        // negative or too large index throws. That exception, like any other thrown inside, passes
        // through sneakyThrow unchanged, so the method needs no throws clause.
        try {
            int iCur = 0;
            for (final LagerbewegungDto object : (List<LagerbewegungDto>) manager.getList()) {
                if (matchesFilter(object)) {
                    if (iCur == rowIndex) {
                        return object;
                    }
                    ++iCur;
                }
            }
            throw new Exception("IndexOutOfBound!");
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Prüft, ob der Datensatz angezeigt werden soll.
     * Wird zum Filtern benutzt.
     * @param dto
     * @return TRUE wenn der Datensatz angezeigt werden soll.
     */
    private boolean matchesFilter(LagerbewegungDto dto) {
        // With a count of 0, only movements created within the last 14 days before now are shown;
        // any other count removes the time limit.
        if (this.filter.getCount() == 0) {
            final Date date14 = AppLog.addToDate(AppLog.now(), Calendar.DAY_OF_MONTH, -14);
            final String dbtime = dto.getCreatedt();
            final Date date = AppLog.parseDbDate(dbtime);
            if (date.before(date14)) {
                return false;
            }
        }
        // The text filter is a case-insensitive substring match against the joined fields, so part
        // of an article number, document number or old or new storage id is enough; the filter
        // text is trimmed before matching.
        if (!this.filter.getText().isEmpty()) {
            String s = (dto.getArtikelname()
                    + "#" + dto.getArtikelnummer()
                    + "#" + dto.getGevoname()
                    + "#" + dto.getLieferungNummer()
                    + "#" + dto.getRechnungNummer()
                    + "#" + dto.getLageridAlt()
                    + "#" + dto.getLageridNeu()
                    + "#" + dto.getLagerplatz2Alt()
                    + "#" + dto.getLagerplatz2Neu() + "#").toUpperCase();
            if (!s.contains(this.filter.getText().trim().toUpperCase())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Konfiguriert die Spalten von Table.
     * @param table
     */
    public final void configureColumns(final JTable table) {
        // Widths are base pixels multiplied by the scale setting and rounded, for example scale
        // 1.5 turns 80 into 120 and 150 into 225.
        final double scale = context.getSettings().getScale().toDouble();
        final TableColumnModel cm = table.getColumnModel();
        cm.getColumn(0).setPreferredWidth((int) Math.round(80.0 * scale));
        cm.getColumn(1).setPreferredWidth((int) Math.round(80.0 * scale));
        cm.getColumn(2).setPreferredWidth((int) Math.round(80.0 * scale));
        cm.getColumn(3).setPreferredWidth((int) Math.round(150.0 * scale));
        cm.getColumn(4).setPreferredWidth((int) Math.round(150.0 * scale));
        cm.getColumn(5).setPreferredWidth((int) Math.round(80.0 * scale));
        cm.getColumn(6).setPreferredWidth((int) Math.round(80.0 * scale));
        cm.getColumn(7).setPreferredWidth((int) Math.round(80.0 * scale));
        cm.getColumn(8).setPreferredWidth((int) Math.round(120.0 * scale));
        cm.getColumn(9).setPreferredWidth((int) Math.round(80.0 * scale));
        cm.getColumn(10).setPreferredWidth((int) Math.round(120.0 * scale));
        cm.getColumn(11).setPreferredWidth((int) Math.round(150.0 * scale));
        // Columns 7 and 9 hold the old and new amounts and are right-aligned.
        TableUtil.alignRight(table, 7);
        TableUtil.alignRight(table, 9);
        // Auto-resize is off so the preferred widths are kept instead of being fitted to the table
        // width.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setColumnModel(cm);
    }

    /**
     * Wirft eine Exception weiter, ohne dass sie deklariert werden muss.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is rethrown as it is;
        // the RuntimeException return type only lets callers write throw sneakyThrow(t) so the
        // compiler treats that branch as ending there.
        throw (T) thrown;
    }

}
