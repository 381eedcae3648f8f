/*
 * Holds the two criteria that BestandTableModel applies to its rows: a storage id and a free
 * search text.
 */
package dordeto.ui.stock;

public final class BestandFilter {
		
	/**
	 * -1 turns off the storage check in matchesFilter.
	 */
	private int lagerId		= -1;
	
	/**
	 * An empty string turns off the text and date search.
	 */
	private String searchText = "";

	public final int getLagerId() {
		return lagerId;
	}

	public final void setLagerId(int lagerId) {
		this.lagerId = lagerId;
	}

	public final String getSearchText() {
		return searchText;
	}

	public final void setSearchText(String searchText) {
		this.searchText = searchText;
	}
	
}
