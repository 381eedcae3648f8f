/*
 * Mutable holder of the article-list criteria that ArticleTableModel re-reads on each row lookup;
 * empty strings and false mean no restriction.
 */
package dordeto.artikel;

public final class ArticleFilter {
  /**
   * ArticleTableModel calls isEmpty on both strings, so neither may be null.
   */
  private String filterText = "";
  private String category = "";
  private boolean onlyInStock = false;

  public final String getFilterText() { return filterText; }
  public final void setFilterText(String filterText) {
    this.filterText = filterText;
  }

  public final String getCategory() { return category; }
  public final void setCategory(String category) {
    this.category = category;
  }

  public final boolean isOnlyInStock() { return onlyInStock; }
  public final void setOnlyInStock(boolean onlyInStock) {
    this.onlyInStock = onlyInStock;
  }
}
