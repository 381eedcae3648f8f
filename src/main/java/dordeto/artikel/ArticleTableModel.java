/*
 * Swing table model showing, in thirteen columns, the articles of an ArtikelRepository that pass
 * an ArticleFilter. No filtered copy is kept: getRowCount and getArticle each walk getArtikelList
 * from the start through matchesFilter, so row indices follow the list and filter as they are at
 * each call. Headers get an arrow from the sort setting, and configureColumns scales the widths
 * and formats the amount columns.
 */
package dordeto.artikel;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;

import dordeto.AppContext;
import dordeto.dto.ArtikelDto;
import dordeto.dto.ArtikelRepository;
import dordeto.dto.TmBetrag;
import dordeto.util.TableUtil;

public final class ArticleTableModel extends AbstractTableModel {
  private AppContext context;
  private ArtikelRepository articles;
  /**
   * Not copied, so changed criteria are seen by the next getRowCount or getValueAt call.
   */
  private ArticleFilter articleFilter;

  public ArticleTableModel(AppContext context, ArtikelRepository articles, ArticleFilter articleFilter) {
    this.context = context;
    this.articles = articles;
    this.articleFilter = articleFilter;
  }

  @Override
  public final int getRowCount() {
    int visible = 0;

    for (ArtikelDto a : articles.getArtikelList()) {
      if (matchesFilter(a)) visible++;
    }

    return visible;
  }

  @Override
  public final int getColumnCount() {
    // Must match the indices 0 to 12 handled by getValueAt, getColumnName and configureColumns.
    return 13;
  }

  @Override
  public final Object getValueAt(int row, int col) {
    ArtikelDto a;
    // Each cell lookup rescans the list; a row past the last match throws in getArticle and shows
    // as an empty string.
    try {
      a = getArticle(row);
    } catch (Exception e) {
      return "";
    }

    if (col == 0) return a.getNummer();
    if (col == 1) return a.getBez();
    if (col == 2) return a.getKat();
    if (col == 3) return a.getSubkat();
    if (col == 4) return a.getLagerAnz();
    if (col == 5) return a.getLagerEK();
    if (col == 6) return a.getVk1();
    if (col == 7) return a.getLagerVK1();
    if (col == 8) return a.getVk2();
    if (col == 9) return a.getLagerVK2();
    if (col == 10) return a.getMindestbestandmenge();
    if (col == 11) return a.getLagerDelta();
    if (col == 12) return a.getZus1();

    return "unknown";
  }

  @Override
  public final String getColumnName(int columnIndex) {
    // Sort keys equal display indices here: setting 4 with flag true puts an up arrow and a space
    // before column 4's header, with false a down arrow; other headers stay plain.
    int col = context.getSettings().getSortierung11();
    boolean ascending = context.getSettings().isSortierung11r();

    if (columnIndex == 0) return decorateHeader(col, ascending, 0, context.getText(340));
    if (columnIndex == 1) return decorateHeader(col, ascending, 1, context.getText(8));
    if (columnIndex == 2) return decorateHeader(col, ascending, 2, context.getText(38));
    if (columnIndex == 3) return decorateHeader(col, ascending, 3, context.getText(39));
    if (columnIndex == 4) return decorateHeader(col, ascending, 4, context.getText(173));
    if (columnIndex == 5) return decorateHeader(col, ascending, 5, context.getText(1392));
    if (columnIndex == 6) return decorateHeader(col, ascending, 6, context.getText(1390));
    if (columnIndex == 7) return decorateHeader(col, ascending, 7, context.getText(1393));
    if (columnIndex == 8) return decorateHeader(col, ascending, 8, context.getText(1391));
    if (columnIndex == 9) return decorateHeader(col, ascending, 9, context.getText(1394));
    if (columnIndex == 10) return decorateHeader(col, ascending, 10, context.getText(1386));
    if (columnIndex == 11) return decorateHeader(col, ascending, 11, context.getText(1414));
    if (columnIndex == 12) return decorateHeader(col, ascending, 12, context.getText(1387));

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
   * Returns the row-th match, zero-based, counting only articles that pass matchesFilter: for [A
   * match, B no match, C match], row 1 skips B and returns C, while row 2 ends the loop and throws
   * a checked Exception that the signature does not declare.
   */
  public final ArtikelDto getArticle(int row) {
    int visible = 0;

    for (ArtikelDto a : articles.getArtikelList()) {
      if (!matchesFilter(a)) continue;

      if (visible == row) return a;
      else visible++;
    }

    throw sneakyThrow(new Exception("IndexOutOfBound!"));
  }

  private boolean matchesFilter(ArtikelDto a) {
    // Suchtext muss in irgendeinem Feld enthalten sein.
    if (!articleFilter.getFilterText().isEmpty()) {
      // Fifteen fields are joined by '#', upper-cased and searched for the trimmed, upper-cased
      // filter, so the search ignores case and may hit any field; filter text of only spaces trims
      // to an empty string, which every article contains.
      boolean contains = (
        (a.getBez() + "#" +
        a.getNummer() + "#" +
        a.getBes() + "#" +
        a.getDetbes() + "#" +
        a.getKat() + "#" +
        a.getStatus() + "#" +
        a.getSubkat() + "#" +
        a.getMindestbestandmenge() + "#" +
        a.getEinheit() + "#" +
        a.getBarcode() + "#" +
        a.getVk1() + "#" +
        a.getVk2() + "#" +
        a.getZus1() + "#" +
        a.getZus2() + "#" +
        a.getZus3() + "#").toUpperCase()
          .contains(articleFilter.getFilterText().trim().toUpperCase()));

      if (!contains) return false;
    }

    // Artikel muss in der gewählten Kategorie sein.
    if (!articleFilter.getCategory().isEmpty()) {
      // Exact and case-sensitive, unlike the text search.
      boolean inThisCategory = a.getKat().equals(articleFilter.getCategory());

      if (!inThisCategory) return false;
    }

    // nur anzeigen, wenn im Bestand
    if (articleFilter.isOnlyInStock()) {
      // An amount equal to a default-constructed TmBetrag counts as in stock; only one that
      // istKleiner it is dropped.
      TmBetrag menge = TmBetrag.parseDbToTmbetrag_OhneException(a.getLagerDelta());
      boolean reallyInStock = !menge.istKleiner(new TmBetrag());

      if (!reallyInStock) return false;
    }

    return true;
  }

  public final void configureColumns(JTable table) {
    // Each base width is multiplied by the scale and rounded: at factor 1.25, 80 becomes 100 and
    // 200 becomes 250.
    double factor = context.getSettings().getScale().toDouble();
    TableColumnModel columns;

    (columns = table.getColumnModel()).getColumn(0).setPreferredWidth((int) Math.round(factor * 80));
    columns.getColumn(1).setPreferredWidth((int) Math.round(factor * 200));
    columns.getColumn(2).setPreferredWidth((int) Math.round(factor * 150));
    columns.getColumn(3).setPreferredWidth((int) Math.round(factor * 150));
    columns.getColumn(4).setPreferredWidth((int) Math.round(factor * 80));
    columns.getColumn(5).setPreferredWidth((int) Math.round(factor * 80));
    columns.getColumn(6).setPreferredWidth((int) Math.round(factor * 80));
    columns.getColumn(7).setPreferredWidth((int) Math.round(factor * 80));
    columns.getColumn(8).setPreferredWidth((int) Math.round(factor * 80));
    columns.getColumn(9).setPreferredWidth((int) Math.round(factor * 80));
    columns.getColumn(10).setPreferredWidth((int) Math.round(factor * 80));
    columns.getColumn(11).setPreferredWidth((int) Math.round(factor * 80));
    columns.getColumn(12).setPreferredWidth((int) Math.round(factor * 100));

    // Amount formatting goes to columns 4 to 11 only.
    TableUtil.formatAmountColumn(table, 4); // Betrag
    TableUtil.formatAmountColumn(table, 5); // Betrag
    TableUtil.formatAmountColumn(table, 6); // Betrag
    TableUtil.formatAmountColumn(table, 7); // Betrag
    TableUtil.formatAmountColumn(table, 8); // Betrag
    TableUtil.formatAmountColumn(table, 9); // Betrag
    TableUtil.formatAmountColumn(table, 10); // Betrag
    TableUtil.formatAmountColumn(table, 11); // Betrag

    // Keeps the preferred widths instead of fitting all columns into the table's width.
    table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    table.setColumnModel(columns);
  }

  // Throws a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The erased cast rethrows the Exception unchanged; T is inferred as RuntimeException at throw
    // sneakyThrow(...), so no throws clause is required and the throw spares the caller a return
    // statement.
    throw (T) thrown;
  }
}
