/*
 * Holds a label and a category string, both starting empty; toString returns only the label.
 */
package dordeto.dto;

public class DictArtikelSubkatDto {

	private String bez = "";
	private String kat = "";

	public String getBez() {
		return bez;
	}
	public void setBez(String bez) {
		this.bez = bez;
	}
	public String getKat() {
		return kat;
	}
	public void setKat(String kat) {
		this.kat = kat;
	}
	@Override
	public String toString() {
		return bez;
	}
}
