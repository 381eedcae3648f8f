package dordeto.delivery;

import java.util.Date;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.dto.LieferungDao;
import dordeto.dto.LieferungDto;
import dordeto.settings.InvoiceUtil;
import dordeto.util.TableUtil;

/**
 * table model listing the filtered deliveries
 */
public final class DeliveryTableModel extends AbstractTableModel {
  // context for access to text and settings
  private AppContext context;

  // delivery dao for access to delivery data
  private LieferungDao deliveries;

  // for display only filtered deliveries in the table
  private TemplateData filter;

  // constructor with parameters
  public DeliveryTableModel(AppContext ctx, LieferungDao deliveryDao, TemplateData filterTemplatedata) {
    context = ctx;
    deliveries = deliveryDao;
    filter = filterTemplatedata;
  }

  /**
   * number of displayed data rows (filtered deliveries)
   *
   * @return data rows count
   */
  @Override
  public final int getRowCount() {
    // Rows are recounted on every call by running all deliveries through the filter, so the count
    // follows the current list and filter.
    int delivs = 0;

    List<LieferungDto> list = deliveries.getLieferungen();

    for (LieferungDto lDto : list) {
      if (matchesFilter(lDto))
        delivs++;
    }

    return delivs;
  }

  /**
   * the table has 11 columns
   *
   * @return column count
   */
  @Override
  public final int getColumnCount() {
    return 11;
  }

  /**
   * data value for jTable
   * 0: Lieferdatum, 1: Nummer, 2: Lieferungsart, 3: Lieferantennr., 4: Lieferantenname, 5: Netto, 6: Brutto,
   * 7: Zahlungsmethode, 8: Geldkonto, 9: Zahlungsstatus, 10: Erhalten in Lager?
   *
   * @param row    0 .. (number of delivery headers -1)
   * @param column 0..10
   * @return object data e.g. string or number
   */
  @Override
  public final Object getValueAt(final int row, final int column) { // each column n of row r is created here
    LieferungDto Dto;
    try {
      // An out-of-range row yields an empty string instead of an exception.
      Dto = this.getDeliveryAt(row);
    } catch (Exception ex) {
      return "";
    }

    if (column == 0) {
      return Dto.getLieferdatum();
    }
    if (column == 1) {
      return Dto.getNummer();
    }
    if (column == 2) {
      return Dto.getLieferungsart();
    }
    if (column == 3) {
      return Dto.getLiefenrantennr();
    }
    if (column == 4) {
      return Dto.getLieferantenname();
    }
    if (column == 5) {
      return Dto.getNetto();
    }
    if (column == 6) {
      return Dto.getBrutto();
    }
    if (column == 7) {
      return Dto.getZahlungsmethode();
    }
    if (column == 8) {
      return Dto.getGeldkonto();
    }
    if (column == 9) {
      // Only "J" maps to text 1; every other value, including an empty one, maps to text 2.
      if (Dto.getZahlungsstatus().equals("J")) {
        return this.context.text(1);
      } else {
        return this.context.text(2);
      }
    }
    if (column == 10) {
      // "1" gives text 1, "2" gives text 1426 and anything else gives text 2; the status renderer
      // chooses its icon from these same texts.
      String eingangInLager = Dto.getErhaltenInLager();
      // 1 = ja , 2 = zum Teil
      if (eingangInLager.equals("1")) {
        return context.text(1); // Ja
      } else if (eingangInLager.equals("2")) {
        return context.text(1426); // zum Teil
      } else {
        return context.text(2);  // Nein
      }
    }
    return "unknown";
  }

  // Spaltenüberschriften.
  @Override
  public final String getColumnName(final int column) {
    // chosenColumn is a sort key, not a table column index; each header passes its own key, e.g.
    // Nummer is column 1 but key 2.
    int chosenColumn = this.context.settings().getSortierung10();
    boolean aufsteigend = this.context.settings().isSortierung10r();
    if (column == 0) {
      return markSortedHeader(chosenColumn, aufsteigend, 0, this.context.text(1407));  // Lieferdatum
    }
    if (column == 1) {
      return markSortedHeader(chosenColumn, aufsteigend, 2, this.context.text(340));  // Nummer
    }
    if (column == 2) {
      return markSortedHeader(chosenColumn, aufsteigend, 1, this.context.text(1455));  // Art
    }
    if (column == 3) {
      return markSortedHeader(chosenColumn, aufsteigend, 8, this.context.text(1408));  // Lieferantennr.
    }
    if (column == 4) {
      return markSortedHeader(chosenColumn, aufsteigend, 9, this.context.text(1409));  // Lieferantenname
    }
    if (column == 5) {
      return markSortedHeader(chosenColumn, aufsteigend, 10, this.context.text(181));  // Netto
    }
    if (column == 6) {
      return markSortedHeader(chosenColumn, aufsteigend, 11, this.context.text(183));  // Brutto
    }
    if (column == 7) {
      return markSortedHeader(chosenColumn, aufsteigend, 12, this.context.text(128));  // Zahlungsmethode
    }
    if (column == 8) {
      return markSortedHeader(chosenColumn, aufsteigend, 13, this.context.text(226));  // Geldkonto
    }
    if (column == 9) {
      return markSortedHeader(chosenColumn, aufsteigend, 6, this.context.text(167));  // Status
    }
    if (column == 10) {
      return markSortedHeader(chosenColumn, aufsteigend, -1, this.context.text(1404)); // Erhalten in Lager?
    }
    return "";
  }

  /**
   * Hilfsmethode für die Markierung von Spaltenköpfen.
   */
  private static String markSortedHeader(final int chosenCol, final boolean aufsteigend, final int currentCol,
                                         final String name) {
    String nameRet = name;
    // Up arrow when this header's key is the chosen key and the flag is true, down arrow when
    // false; e.g. key 2 with false gives "↓ Nummer".
    if (chosenCol == currentCol && aufsteigend == true) {
      nameRet = "\u2191 " + nameRet;
    } else if (chosenCol == currentCol && aufsteigend == false) {
      nameRet = "\u2193 " + nameRet;
    }

    return nameRet;
  }

  /**
   * returns the delivery data for a selected row (= one delivery)
   *
   * @param row the row >= 0
   * @return the filtered LieferungDto; throws if the row does not exist
   */
  public final LieferungDto getDeliveryAt(final int row) {
    // row counts only deliveries that pass the filter, so row 0 is the first matching delivery,
    // and each lookup scans the list from the start.
    int i = 0;

    List<LieferungDto> list = deliveries.getLieferungen();

    for (LieferungDto invDto : list) {
      if (matchesFilter(invDto)) {
        if (i == row) {
          return invDto;
        }
        i++;
      }
    }
    try {
      throw new Exception("IndexOutOfBound!");
    } catch (Exception ei) {
      // sneakyThrow rethrows the checked Exception without a throws clause; callers see it as
      // unchecked and getValueAt catches it.
      throw sneakyThrow(ei);
    }
  }

  /**
   * The unchecked cast lets the compiler treat any Throwable as unchecked; the RuntimeException
   * return type only lets callers write "throw".
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T) t;
  }

  /**
   * applies the filter from template data to limit the shown deliveries
   *
   * @param lDto delivery Dto
   * @return false if filtered
   */
  private boolean matchesFilter(final LieferungDto lDto) {
    // The three filters are combined with AND; an empty title or body skips that filter.
    boolean delivNumberShow = true;

    // 1. Stringfeldfilter
    if (!this.filter.getTitle().isEmpty()) {

      // a date entered as filter matches the delivery date
      Date parsedDate = InvoiceUtil.normalizeDate(this.context, this.filter.getTitle());
      // A title that parses as a date and equals the delivery date shows the delivery; otherwise
      // the text search below decides, even for a valid date.
      if (parsedDate != null && AppLog.parseDate(this.context, this.filter.getTitle()).equals(lDto.getLieferdatum())) {
        delivNumberShow = true;
      } else { // otherwise search the text in all fields
        // Fields are joined with "#" and upper-cased, so the trimmed title matches
        // case-insensitively inside any field, e.g. "abc" matches Nummer "ABC-1".
        delivNumberShow = ((lDto.getLieferungsart() + "#" + lDto.getNummer() + "#" + lDto.getExternenummer() + "#"
                + lDto.getZahlungsstatus() + "#" + lDto.getInternenotiz() + "#" + lDto.getStatus() + "#"
                + lDto.getLiefenrantennr() + "#" + lDto.getLieferantenname() + "#" + lDto.getNetto() + "#"
                + lDto.getBrutto() + "#" + lDto.getZahlungsmethode() + "#" + lDto.getVerwendungszweck() + "#"
                + lDto.getGeldkonto() + "#").toUpperCase().contains(this.filter.getTitle().trim().toUpperCase()));
      }
    }

    // 2. Lieferantennummernfilter.
    if (delivNumberShow && !this.filter.getBody().isEmpty()) {
      // The trailing "#" lets a term ending in "#" match only at the end of the supplier number,
      // e.g. "12#" matches "4512" but not "1234".
      delivNumberShow = ((lDto.getLiefenrantennr() + "#").toUpperCase().contains(this.filter.getBody().trim().toUpperCase()));
    }

    // 3. Noch nicht eingegangene Liefenrungen
    if (delivNumberShow) {
      // With the active flag, fully received deliveries ("1") are hidden; partial ("2") and all
      // others stay listed.
      if (this.filter.isActive()) { // nur nicht vollständig eingegangene
        String eingang = lDto.getErhaltenInLager();
        // 1 = ja , 2 = zum Teil
        if (eingang.equals("1")) {
          return false;
        } else {
          return true;
        }
      } else {
        return true;
      }
    } else {
      return false;
    }
  }

  /**
   * configures the art of the table, e.g. column width
   * can use a horizontal scroll bar then
   *
   * @param table JTable the table to configure
   */
  public final void configureColumns(final JTable table) {
    // Widths are base pixels times the scale setting, e.g. scale 1.5 turns the 250 name column
    // into 375.
    double scale = this.context.settings().getScale().toDouble();

    TableColumnModel colModel = table.getColumnModel();
    colModel.getColumn(0).setPreferredWidth((int) Math.round(scale * 100));  //Lieferdatum
    colModel.getColumn(1).setPreferredWidth((int) Math.round(scale * 80)); //Nummer
    colModel.getColumn(2).setPreferredWidth((int) Math.round(scale * 150)); //Art
    colModel.getColumn(3).setPreferredWidth((int) Math.round(scale * 100)); //Lieferantennr.
    colModel.getColumn(4).setPreferredWidth((int) Math.round(scale * 250)); //Lieferantenname
    colModel.getColumn(5).setPreferredWidth((int) Math.round(scale * 80)); //Netto
    colModel.getColumn(6).setPreferredWidth((int) Math.round(scale * 80)); //Brutto
    colModel.getColumn(7).setPreferredWidth((int) Math.round(scale * 150)); // Zahlungsmethode
    colModel.getColumn(8).setPreferredWidth((int) Math.round(scale * 150)); //Geldkonto
    colModel.getColumn(9).setPreferredWidth((int) Math.round(scale * 75)); //Status
    colModel.getColumn(10).setPreferredWidth((int) Math.round(scale * 120)); //Erhalten in Lager

    TableUtil.setColumnOption(table, 5);
    TableUtil.setColumnOption(table, 6);

    // Only column 10 gets the status icon renderer.
    TableCellRenderer intrend = new DeliveryStatusRenderer(context);
    colModel.getColumn(10).setCellRenderer(intrend);

    // AUTO_RESIZE_OFF keeps the preferred widths and lets the table scroll horizontally.
    table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

    table.setColumnModel(colModel);
  }
}
