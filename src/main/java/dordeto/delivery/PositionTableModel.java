package dordeto.delivery;

import java.util.List;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;

import dordeto.AppContext;
import dordeto.dto.DeliveryPositionStore;
import dordeto.dto.LiefpositionDto;
import dordeto.util.TableUtil;

/**
 * model with the positions of the selected delivery
 */
public final class PositionTableModel extends AbstractTableModel {
  // context for access to text and settings
  private AppContext context;

  // store for access to delivery positions
  private DeliveryPositionStore positions;

  // the delivery whose positions are shown
  private SelectedDeliveryHolder selection;

  // constructor with parameters
  public PositionTableModel(AppContext ctx, DeliveryPositionStore deliveryPositionStore, SelectedDeliveryHolder selectedDeliveryHolder) {
    context = ctx;
    positions = deliveryPositionStore;
    selection = selectedDeliveryHolder;
  }

  /**
   * number of displayed data rows (filtered positions)
   *
   * @return data rows count
   */
  @Override
  public final int getRowCount() {
    // Rows are recounted on every call by running all positions of the store through the filter.
    int assigned = 0;

    List<LiefpositionDto> list = positions.getDeliveryPositions();

    for (LiefpositionDto posDto : list) {
      if (matchesFilter(posDto))
        assigned++;
    }

    return assigned;
  }

  /**
   * the table has 3 columns
   *
   * @return column count
   */
  @Override
  public final int getColumnCount() {
    return 3;
  }

  /**
   * data value for jTable
   * 0: Nummer, 1: Name, 2: Faktor
   *
   * @param row    0 .. (number of delivery positions headers -1)
   * @param column 0..2
   * @return object data e.g. string or number
   */
  @Override
  public final Object getValueAt(final int row, final int column) { // each column n of row r is created here
    LiefpositionDto posDto;
    try {
      // An out-of-range row yields an empty string instead of an exception.
      posDto = this.getPositionAt(row);
    } catch (Exception ex) {
      return "";
    }

    if (column == 0) {
      return posDto.getArtikelnummer();
    }
    if (column == 1) {
      return posDto.getArtikelname();
    }
    if (column == 2) {
      return posDto.getFaktor();
    }
    return "unknown";
  }

  // Spaltenüberschriften.
  @Override
  public final String getColumnName(final int column) {
    if (column == 0) {
      // Since only key -1 gets an arrow, the keys 0, 4 and 5 leave these headers unmarked.
      return markSortedHeader(-1, true, 0, this.context.text(340));  // Nummer
    }
    if (column == 1) {
      return markSortedHeader(-1, true, 4, this.context.text(8));  // Benennung
    }
    if (column == 2) {
      return markSortedHeader(-1, true, 5, this.context.text(173));  // Faktor
    }
    return "";
  }

  /**
   * Hilfsmethode für die Markierung von Spaltenköpfen.
   */
  private static String markSortedHeader(final int chosenCol, final boolean rueckwaerts, final int currentCol, final String name) {
    String nameRet = name;

    if (-1 == currentCol) {
      nameRet = "\u2191 " + nameRet;
    }

    return nameRet;
  }

  /**
   * returns the position data for a selected row (= one article)
   *
   * @param row the row >= 0
   * @return the filtered LiefpositionDto; throws if the row does not exist
   */
  public final LiefpositionDto getPositionAt(final int row) {
    // row counts only positions of the selected delivery that are not fully received, so row 0 is
    // the first such position.
    int i = 0;

    List<LiefpositionDto> list = positions.getDeliveryPositions();

    for (LiefpositionDto posDto : list) {
      if (matchesFilter(posDto)) {
        if (i == row) {
          return posDto;
        }
        i++;
      }
    }
    try {
      throw new Exception("IndexOutOfBound!");
    } catch (Exception ei) {
      throw sneakyThrow(ei);
    }
  }

  /**
   * Same rethrow as in the delivery model: the checked Exception passes as unchecked and
   * getValueAt catches it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T) t;
  }

  /**
   * applies if the delivery id of the position is the same as selected
   *
   * @param lDto delivery position Dto
   * @return false if filtered
   */
  private boolean matchesFilter(final LiefpositionDto lDto) {
    // Until setSelectedId is called the holder returns 0, so only positions with delivery id 0
    // pass.
    if (lDto.getIdLieferung() != this.selection.getSelectedId()) {
      return false;
    }

    String eingangInLager = lDto.getErhaltenInLager();
    // 1 = ja , 2 = zum Teil
    if (eingangInLager.equals("1")) {
      // Fully received positions ("1") are hidden; partial ("2") and all others stay listed.
      return false;
    }

    return true;
  }

  /**
   * configures the art of table e.g. column width
   * may use horizontal scroll bar
   *
   * @param table the table to configure
   */
  public final void configureColumns(final JTable table) {
    // Widths scale with the scale setting, e.g. 1.5 turns the 220 name column into 330.
    double scale = context.settings().getScale().toDouble();

    TableColumnModel colModel = table.getColumnModel();
    colModel.getColumn(0).setPreferredWidth((int) Math.round(scale * 75)); // Nummer
    colModel.getColumn(1).setPreferredWidth((int) Math.round(scale * 220)); // Benennung
    colModel.getColumn(2).setPreferredWidth((int) Math.round(scale * 80)); // Faktor

    TableUtil.setColumnOption(table, 2);
    
    // AUTO_RESIZE_OFF keeps the preferred widths and allows horizontal scrolling.
    table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

    table.setColumnModel(colModel);
  }
}
