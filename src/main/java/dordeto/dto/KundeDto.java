/*
 * Holds one customer as plain mutable fields: identifiers, a postal address, contact details, a
 * note and bank details, with no logic beyond storing and returning what is set.
 */
package dordeto.dto;

public class KundeDto {

	/**
	 * A new object reports 0 here, unlike the -1 start value of the ids in LagerbewegungDto and
	 * LieferungDto.
	 */
	private int idKunde=0; // Identifier
	
	/**
	 * This is a String kept apart from the int idKunde, so leading zeros and letters survive.
	 */
	private String kundennr="";
	
	/**
	 * Every text field starts as an empty string, so the getters of a new object return "" rather
	 * than null, unless a setter is given null.
	 */
	private String empfaenger1 = "";
	private String empfaenger2 = "";
	private String strasse = "";
	private String plz = "";
	private String ort = "";
	private String land = "";
	private String kundenAnrede = "";
	private String kundenAnsprechpartner = "";
	private String kundenMail = "";
	private String kundenTelefon = "";
	private String notiz = "";
	
	/**
	 * The bank fields are stored as given, and no setter here checks the IBAN or BIC format.
	 */
	private String bankInhaber = "";
	private String bankIBAN = "";
	private String bankBIC = "";
	private String bankBankname = "";
	


	public String getEmpfaenger1() {
		return empfaenger1;
	}
	/**
	 * Each setter stores the value exactly as passed, with no trimming or validation.
	 */
	public void setEmpfaenger1(String empfaenger1) {
		this.empfaenger1 = empfaenger1;
	}
	public String getEmpfaenger2() {
		return empfaenger2;
	}
	public void setEmpfaenger2(String empfaenger2) {
		this.empfaenger2 = empfaenger2;
	}
	public String getKundennr() {
		return kundennr;
	}
	
	public int getIdKunde() {
		return idKunde;
	}

	public void setIdKunde(int idKunde) {
		this.idKunde = idKunde;
	}
	
	public void setKundennr(String kundennr) {
		this.kundennr = kundennr;
	}
	public String getLand() {
		return land;
	}
	public void setLand(String land) {
		this.land = land;
	}
	public String getOrt() {
		return ort;
	}
	public void setOrt(String ort) {
		this.ort = ort;
	}
	public String getPlz() {
		return plz;
	}
	public void setPlz(String plz) {
		this.plz = plz;
	}
	public String getStrasse() {
		return strasse;
	}
	public void setStrasse(String strasse) {
		this.strasse = strasse;
	}
	public String getKundenAnrede() {
		return kundenAnrede;
	}
	public void setKundenAnrede(String kundenAnrede) {
		this.kundenAnrede = kundenAnrede;
	}
	public String getKundenAnsprechpartner() {
		return kundenAnsprechpartner;
	}
	public void setKundenAnsprechpartner(String kundenAnsprechpartner) {
		this.kundenAnsprechpartner = kundenAnsprechpartner;
	}
	public String getKundenMail() {
		return kundenMail;
	}
	public void setKundenMail(String kundenMail) {
		this.kundenMail = kundenMail;
	}
	public String getKundenTelefon() {
		return kundenTelefon;
	}
	public void setKundenTelefon(String kundenTelefon) {
		this.kundenTelefon = kundenTelefon;
	}
	public String getNotiz() {
		return notiz;
	}
	public void setNotiz(String notiz) {
		this.notiz = notiz;
	}
	public String getBankInhaber() {
		return bankInhaber;
	}
	public void setBankInhaber(String bankInhaber) {
		this.bankInhaber = bankInhaber;
	}
	public String getBankIBAN() {
		return bankIBAN;
	}
	public void setBankIBAN(String bankIBAN) {
		this.bankIBAN = bankIBAN;
	}
	public String getBankBIC() {
		return bankBIC;
	}
	public void setBankBIC(String bankBIC) {
		this.bankBIC = bankBIC;
	}
	public String getBankBankname() {
		return bankBankname;
	}
	public void setBankBankname(String bankBankname) {
		this.bankBankname = bankBankname;
	}


}
