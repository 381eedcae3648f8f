/*
 * Shows the delivery positions that belong to the currently selected delivery as a seven-column
 * Swing table. Each row count and cell lookup scans the full position list from the store and
 * keeps the entries whose delivery id equals the selection holder's index. No filtered copy is
 * kept, so the rows follow the holder at the moment of every call. Cell values come from the
 * position getters, and header labels come from AppContext texts with an arrow prefix chosen from
 * the sort settings. configureColumns then applies scaled widths, amount formatting and a status
 * renderer to a table that already uses this model.
 */
package dordeto.delivery;

import java.util.List;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;

import dordeto.AppContext;
import dordeto.dto.DeliveryPositionStore;
import dordeto.dto.LiefpositionDto;
import dordeto.util.TableUtil;

public final class DeliveryPositionTableModel extends AbstractTableModel {

    /**
     * Supplies the localized texts and the settings read for the sort state and the scale.
     */
    private AppContext messages;
    private DeliveryPositionStore positions;
    private SelectionHolder delivery;

    public DeliveryPositionTableModel(
            AppContext messages, DeliveryPositionStore positions, SelectionHolder delivery) {
        this.messages = messages;
        this.positions = positions;
        this.delivery = delivery;
    }

    /**
     * Gibt die aktuelle Anzahl der Zeilen zurück.
     */
    @Override
    public final int getRowCount() {
        // Counts on every call instead of caching, so the result follows the holder's current
        // index; for delivery ids [3, 5, 3] and index 3 it returns 2.
        int rows = 0;
        for (LiefpositionDto item : (List<LiefpositionDto>) positions.getDeliveryPositions()) {
            if (matchesDelivery(item)) {
                rows++;
            }
        }
        return rows;
    }

    /**
     * Gibt die Anzahl der Spalten zurück.
     */
    @Override
    public final int getColumnCount() {
        // Must match the branches 0 to 6 in getValueAt and the seven columns set up in
        // configureColumns.
        return 7;
    }

    /**
     * Gibt den Wert für eine bestimmte Zelle zurück.
     */
    @Override
    public final Object getValueAt(int rowIndex, int columnIndex) {
        LiefpositionDto temp;

        try {
            // An index past the filtered rows makes getPosition throw, and the catch turns that
            // into an empty cell.
            temp = getPosition(rowIndex);
        } catch (Exception e) {
            // dann halt einfach nur nen leeren String zurückgeben
            return "";
        }

        if (columnIndex == 0) {
            // Status
            if ((temp.getErhaltenInLager()).equals("1")) {
                return messages.getText(1);
            } else {
                return messages.getText(2);
            }
        }

        if (columnIndex == 1) {
            // Artikelnummer
            return temp.getArtikelnummer();
        }

        if (columnIndex == 2) {
            // Artikelname
            return temp.getArtikelname();
        }

        if (columnIndex == 3) {
            // Faktor
            return temp.getFaktor();
        }

        if (columnIndex == 4) {
            // Einheit
            return temp.getEinheit();
        }

        if (columnIndex == 5) {
            // Betrag netto
            return temp.getBetrNetto();
        }

        if (columnIndex == 6) {
            // Betrag brutto
            return temp.getBetrBrutto();
        }

        // Reached only for a column index outside 0 to 6.
        return "unknown";
    }

    /**
     * Gibt den Spaltennamen zurück.
     */
    @Override
    public final String getColumnName(int columnIndex) {
        // The sort column and direction are read from the settings on each call rather than stored
        // in the model.
        int currentSort = messages.getSettings().getSortierung6();
        boolean ascending = messages.getSettings().isSortierung6r();

        if (columnIndex == 0) {
            return decorateHeader(currentSort, ascending, 1, messages.getText(1404));
        }

        if (columnIndex == 1) {
            return decorateHeader(currentSort, ascending, 1, messages.getText(1397));
        }

        if (columnIndex == 2) {
            return decorateHeader(currentSort, ascending, 1, messages.getText(8));
        }

        if (columnIndex == 3) {
            return decorateHeader(currentSort, ascending, 1, messages.getText(173));
        }

        if (columnIndex == 4) {
            return decorateHeader(currentSort, ascending, 1, messages.getText(278));
        }

        if (columnIndex == 5) {
            return decorateHeader(currentSort, ascending, 1, messages.getText(181));
        }

        if (columnIndex == 6) {
            return decorateHeader(currentSort, ascending, 1, messages.getText(183));
        }

        return "";
    }

    private static String decorateHeader(int currentSort, boolean ascending, int targetSort, String label) {
        String result = label;
        // Only a stored sort value of 1 adds an arrow, up for ascending and down for descending;
        // any other value returns the label unchanged.
        if (currentSort == 1 && ascending) {
            result = "\u2191 " + result;
        } else if (currentSort == 1 && !ascending) {
            result = "\u2193 " + result;
        }
        return result;
    }

    public final LiefpositionDto getPosition(int index) {
        int counter = 0;

        // Applies the same filter as getRowCount and returns the index-th match; with ids [3, 5,
        // 3] and index 3, index 1 yields the third entry and index 2 falls through to the throw.
        for (LiefpositionDto item : (List<LiefpositionDto>) positions.getDeliveryPositions()) {
            if (matchesDelivery(item)) {
                if (counter == index) {
                    return item;
                }
                counter++;
            }
        }

        // The checked Exception leaves without a throws clause on this method, so callers see it
        // as an unchecked throw.
        throw sneakyThrow(new Exception("IndexOutOfBound!"));
    }

    // wirft eine geprüfte Exception weiter, ohne sie in der Signatur anzugeben
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the original Throwable is rethrown as it is;
        // the RuntimeException return type only lets callers write throw to end their flow.
        throw (T) thrown;
    }

    private boolean matchesDelivery(LiefpositionDto item) {
        // A position is visible when its delivery id equals the holder's current index.
        if (item.getIdLieferung() != delivery.getIndex()) {
            return false;
        }
        return true;
    }

    public final void configureColumns(JTable table) {
        // Widths scale from base pixel values; at scale 1.5 column 2 gets 300 and columns 3, 5 and
        // 6 get 120.
        double myScale = messages.getSettings().getScale().toDouble();

        TableColumnModel columnModel = table.getColumnModel();

        // The table must already have at least seven columns, or getColumn fails.
        columnModel.getColumn(0).setPreferredWidth((int) Math.round(myScale * 100.0));
        columnModel.getColumn(1).setPreferredWidth((int) Math.round(myScale * 100.0));
        columnModel.getColumn(2).setPreferredWidth((int) Math.round(myScale * 200.0));
        columnModel.getColumn(3).setPreferredWidth((int) Math.round(myScale * 80.0));
        columnModel.getColumn(4).setPreferredWidth((int) Math.round(myScale * 100.0));
        columnModel.getColumn(5).setPreferredWidth((int) Math.round(myScale * 80.0));
        columnModel.getColumn(6).setPreferredWidth((int) Math.round(myScale * 80.0));

        TableUtil.formatAmountColumn(table, 5);
        TableUtil.formatAmountColumn(table, 6);

        columnModel.getColumn(0).setCellRenderer(new DeliveryStatusRenderer(messages));
        // With auto-resize off, these preferred widths are kept instead of being squeezed to fit
        // the viewport.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setColumnModel(columnModel);
    }

}
