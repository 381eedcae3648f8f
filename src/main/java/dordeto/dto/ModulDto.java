/*
 * Holds a name and an aktiv flag as strings; the name starts empty and the flag starts as "N".
 */
package dordeto.dto;

public class ModulDto {

	private String name = "";
	private String aktiv = "N";

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getAktiv() {
		return aktiv;
	}
	public void setAktiv(String aktiv) {
		this.aktiv = aktiv;
	}
}
