/*
 * Holds a personnel number and a name as plain strings, both starting empty rather than null.
 */
package dordeto.dto.ze;

public class ZeMitarbeiterDto {

	private String personalNummer = "";
	private String name = "";

	public String getPersonalNummer() {
		return personalNummer;
	}
	public void setPersonalNummer(String personalNummer) {
		this.personalNummer = personalNummer;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
