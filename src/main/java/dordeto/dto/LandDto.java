/*
 * Holds one country entry as four Strings. The set method fills all four in one call and returns
 * the same object for chaining, and toString shows only the name.
 */
package dordeto.dto;

/**
 *     Data Transfer Object für die Ländertabelle
 */


public class LandDto {

	private String name = "";
	private String iso2  = "";
	private String mwstDefault ="";
	/**
	 * This is the only field whose default is not an empty string: a new object reports "N" until
	 * set or setVorauswahl changes it.
	 */
	private String vorauswahl = "N";
	
	public LandDto set(String name, String iso2, String mwstDefault, String vorauswahl) {
		this.name = name;
		this.iso2 = iso2;
		this.mwstDefault =mwstDefault;
		this.vorauswahl = vorauswahl;
		return this;
	}
	
	@Override
	public String toString() {
		return this.getName();
	}
	public String getIso2() {
		return iso2;
	}
	public void setIso2(String iso2) {
		this.iso2 = iso2;
	}
	public String getMwstDefault() {
		return mwstDefault;
	}
	public void setMwstDefault(String mwstDefault) {
		this.mwstDefault = mwstDefault;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	public String getVorauswahl() {
		return vorauswahl;
	}

	public void setVorauswahl(String vorauswahl) {
		this.vorauswahl = vorauswahl;
	}
	
	
}
