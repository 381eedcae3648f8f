package dordeto.stock;

/**
 * Filter model for stock items.
 * Holds the currently active filter criteria (storage location and search text).
 *
 * <p>The filter is shared between the tree and table components.</p>
 */
public final class StockFilter {
    /**
     * Currently selected storage location ID, or -1 for all locations.
     */
    private int lagerId = -1;

    /**
     * Search text entered in the filter field.
     */
    private String searchText = "";

    public final int getLagerId() {
        return this.lagerId;
    }

    /**
     * -1 means all locations; any other value is compared as decimal text with each item's
     * location id.
     */
    public final void setLagerId(final int lagerId) {
        this.lagerId = lagerId;
    }

    public final String getSearchText() {
        return this.searchText;
    }

    /**
     * Stored as given; matchesFilter calls isEmpty on it, so a null here would fail there.
     */
    public final void setSearchText(final String test) {
        this.searchText = test;
    }
}
