/*
 * A payment method with a name and two flags held as strings; both flags start as "N".
 */
package dordeto.dto;

public class ZahlungsmethodeDto {

	private String name = "";
	private String isDefault = "N";
	private String isMitBankdaten = "N";

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getIsDefault() {
		return isDefault;
	}
	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}
	public String getIsMitBankdaten() {
		return isMitBankdaten;
	}
	public void setIsMitBankdaten(String isMitBankdaten) {
		this.isMitBankdaten = isMitBankdaten;
	}
}
