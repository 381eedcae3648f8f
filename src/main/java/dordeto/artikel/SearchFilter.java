/*
 * Mutable holder for the article search text; it starts empty, so every article matches.
 */
package dordeto.artikel;

public final class SearchFilter {
	private String searchText = "";
	
	public final String getSearchText() {
		return searchText;
	}
	
	public final void setSearchText(String searchText) {
		this.searchText = searchText;
	}
}
