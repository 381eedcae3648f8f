/*
 * Holds one bank entry: name, recipient, account, bank code and bank name as empty strings, plus
 * the text flag isDefault.
 */
package dordeto.dto;

public class BankdatenDto {

	private String name = "";
	/**
	 * Starts as "N"; the flag is kept as a string, not a boolean.
	 */
	private String isDefault = "N";
	private String empfaenger = "";
	private String konto = "";
	private String blz = "";
	private String bank = "";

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
	public String getEmpfaenger() {
		return empfaenger;
	}
	public void setEmpfaenger(String empfaenger) {
		this.empfaenger = empfaenger;
	}
	public String getKonto() {
		return konto;
	}
	public void setKonto(String konto) {
		this.konto = konto;
	}
	public String getBlz() {
		return blz;
	}
	public void setBlz(String blz) {
		this.blz = blz;
	}
	public String getBank() {
		return bank;
	}
	public void setBank(String bank) {
		this.bank = bank;
	}
}
