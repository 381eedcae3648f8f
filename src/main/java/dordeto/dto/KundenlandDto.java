/*
 * Holds a country label that starts empty and a default flag that starts false; it has no toString
 * override.
 */
package dordeto.dto;

public class KundenlandDto {

	private String bezeichnung = "";
	private boolean standard = false;

	public String getBezeichnung() {
		return bezeichnung;
	}
	public void setBezeichnung(String bezeichnung) {
		this.bezeichnung = bezeichnung;
	}
	public boolean isStandard() {
		return standard;
	}
	public void setStandard(boolean standard) {
		this.standard = standard;
	}
}
