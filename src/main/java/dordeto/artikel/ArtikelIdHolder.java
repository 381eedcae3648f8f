package dordeto.artikel;

/**
 * Mutable holder shared with the delivery table model, so the article id can change without a new
 * model. The id is 0 until set.
 */
public final class ArtikelIdHolder {
	private int artikelId;
	
	/**
	 * @return the artikelId
	 */
	public final int getArtikelId() {
		return artikelId;
	}
	/**
	 * @param artikelId the artikelId to set
	 */
	public final void setArtikelId(int artikelId) {
		this.artikelId = artikelId;
	}
	
}
