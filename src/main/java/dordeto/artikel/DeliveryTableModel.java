/*
 * Swing table model listing, in nine columns, the deliveries from a LieferungDao that have at
 * least one delivery position for the article id in an ArtikelIdHolder. Like the article model it
 * keeps no filtered copy: each row count and cell lookup rescans the deliveries, and each delivery
 * tested rescans every delivery position from the database context. Header arrows follow the sort
 * setting through a per-column sort key that differs from the column index.
 */
package dordeto.artikel;

import java.util.List;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.dto.LieferungDao;
import dordeto.dto.LieferungDto;
import dordeto.dto.LiefpositionDto;
import dordeto.dto.TmBetrag;
import dordeto.delivery.DeliveryStatusRenderer;
import dordeto.util.TableUtil;

public final class DeliveryTableModel extends AbstractTableModel {
  private AppContext context;
  private LieferungDao deliveries;
  /**
   * Read anew on each matchesFilter call, so changing the held id changes which deliveries appear
   * from the next lookup on.
   */
  private ArtikelIdHolder articleFilter;

  public DeliveryTableModel(AppContext context, LieferungDao deliveries, ArtikelIdHolder articleFilter) {
    this.context = context;
    this.deliveries = deliveries;
    this.articleFilter = articleFilter;
  }

  @Override
  public final int getRowCount() {
    int visible = 0;

    for (LieferungDto del : (List<LieferungDto>) deliveries.getLieferungen()) {
      if (matchesFilter(del)) visible++;
    }

    return visible;
  }

  @Override
  public final int getColumnCount() {
    return 9;
  }

  @Override
  public final Object getValueAt(int row, int col) {
    LieferungDto del;
    try {
      del = getDelivery(row);
    } catch (Exception e) {
      return "";
    }

    if (col == 0) return AppLog.formatDate(context, del.getLieferdatum());
    if (col == 1) return del.getNummer();
    if (col == 2) return del.getStatus();
    if (col == 3) return del.getLieferungsart();
    if (col == 4) return del.getLiefenrantennr();
    if (col == 5) return del.getLieferantenname();
    if (col == 6) return TmBetrag.dbToGui(context, del.getNetto());
    if (col == 7) return TmBetrag.dbToGui(context, del.getBrutto());
    // getErhaltenInLager "1" maps to text 1, "2" to text 1426 and any other value to text 2.
    if (col == 8) {
      String er = del.getErhaltenInLager();
      if (er.equals("1")) return context.getText(1);
      if (er.equals("2")) return context.getText(1426);
      return context.getText(2);
    }

    return "unknown";
  }

  @Override
  public final String getColumnName(int columnIndex) {
    // The sort setting is matched against a per-column key, not the display index: column 1 is key
    // 2, column 2 key 7, column 3 key 1 and column 8 key -1, so with setting 7 the arrow goes on
    // column 2.
    int col = context.getSettings().getSortierung10();
    boolean ascending = context.getSettings().isSortierung10r();

    if (columnIndex == 0) return decorateHeader(col, ascending, 0, context.getText(1407));
    if (columnIndex == 1) return decorateHeader(col, ascending, 2, context.getText(340));
    if (columnIndex == 2) return decorateHeader(col, ascending, 7, context.getText(3));
    if (columnIndex == 3) return decorateHeader(col, ascending, 1, context.getText(1455));
    if (columnIndex == 4) return decorateHeader(col, ascending, 8, context.getText(1408));
    if (columnIndex == 5) return decorateHeader(col, ascending, 9, context.getText(1409));
    if (columnIndex == 6) return decorateHeader(col, ascending, 10, context.getText(181));
    if (columnIndex == 7) return decorateHeader(col, ascending, 11, context.getText(183));
    if (columnIndex == 8) return decorateHeader(col, ascending, -1, context.getText(1404));

    return "";
  }

  private static String decorateHeader(int col, boolean ascending, int thisCol, String label) {
    String out = label;

    if (col == thisCol && ascending) {
      out = "\u2191 " + out;
    } else if (col == thisCol && !ascending) {
      out = "\u2193 " + out;
    }

    return out;
  }
  
  /**
   * Same zero-based walk over matching deliveries as ArticleTableModel.getArticle; past the last
   * match it throws a checked Exception through sneakyThrow.
   */
  public final LieferungDto getDelivery(int row) {
    int visible = 0;

    for (LieferungDto del : (List<LieferungDto>) deliveries.getLieferungen()) {
      if (!matchesFilter(del)) continue;

      if (visible == row) return del;
      else visible++;
    }

    throw sneakyThrow(new Exception("IndexOutOfBound!"));
  }

  private boolean matchesFilter(LieferungDto del) {
    // A delivery matches when any position has its delivery id and an article id string equal to
    // the decimal text of articleId, e.g. id 42 matches "42" but not "042"; with no such position,
    // or no positions at all, it is left out.
    int articleId = articleFilter.getArtikelId();

    // Hat diese Lieferung eine Position für diesen Artikel? Wenn ja, dann TRUE
    for (LiefpositionDto p : (List<LiefpositionDto>) context.getDatabase().getLiefpositionDao().getDeliveryPositions()) {
      if (p.getIdLieferung() == del.getIdLieferung() && p.getArtikelid().equals(articleId + "")) {
        return true;
      }
    }

    return false;
  }

  public final void configureColumns(JTable table) {
    double factor = context.getSettings().getScale().toDouble();
    TableColumnModel columns;

    (columns = table.getColumnModel()).getColumn(0).setPreferredWidth((int) Math.round(factor * 100));
    columns.getColumn(1).setPreferredWidth((int) Math.round(factor * 100));
    columns.getColumn(2).setPreferredWidth((int) Math.round(factor * 150));
    columns.getColumn(3).setPreferredWidth((int) Math.round(factor * 150));
    columns.getColumn(4).setPreferredWidth((int) Math.round(factor * 100));
    columns.getColumn(5).setPreferredWidth((int) Math.round(factor * 200));
    columns.getColumn(6).setPreferredWidth((int) Math.round(factor * 80));
    columns.getColumn(7).setPreferredWidth((int) Math.round(factor * 80));
    columns.getColumn(8).setPreferredWidth((int) Math.round(factor * 100));

    // Only the getNetto and getBrutto columns get amount formatting.
    TableUtil.formatAmountColumn(table, 6); // Betrag
    TableUtil.formatAmountColumn(table, 7); // Betrag

    // Column 8 cells are drawn by DeliveryStatusRenderer instead of the table's default renderer.
    columns.getColumn(8).setCellRenderer(new DeliveryStatusRenderer(context));

    table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    table.setColumnModel(columns);
  }

  // Throws a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Same undeclared rethrow as in ArticleTableModel; the erased cast passes the Exception on
    // unchanged.
    throw (T) thrown;
  }
}
