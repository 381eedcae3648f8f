/*
 * Mutable bean for one time-entry record, with every field held as a String that starts empty
 * rather than null. Plain getters and setters store and return values unchanged. ZeErfassungStore
 * finds records by trimmed id, so the id must stay non-null for lookups to reach a record.
 */
package dordeto.dto.ze;

public class ZeErfassungDto {

	/**
	 * Kept non-null by default because ZeErfassungStore.findById trims it; a record whose id is
	 * set to null is skipped by that lookup.
	 */
	private String id = "";
	private String datum = "";
	private String w = "";
	/**
	 * Times, hours, travel values and the rate type are all stored as text and never parsed or
	 * cross-checked here, so any inconsistency between them passes unnoticed.
	 */
	private String beginn = "";
	private String ende = "";
	private String pause = "";
	private String abrechnungsstunden = "";
	private String reisezeit = "";
	private String reisekostenpauschale = "";
	private String taetigkeit = "";
	private String fakturatyp = "";
	/**
	 * Number and name are two independent strings; this class does not derive one from the other
	 * or refresh the name when an employee record changes.
	 */
	private String maNummer = "";
	private String maName = "";
	/**
	 * konto and kontoBez are likewise stored side by side with no link enforced between them here.
	 */
	private String konto = "";  
	private String kontoBez = ""; 
	
	public String getAbrechnungsstunden() {
		return abrechnungsstunden;
	}
	public void setAbrechnungsstunden(String abrechnungsstunden) {
		this.abrechnungsstunden = abrechnungsstunden;
	}
	public String getBeginn() {
		return beginn;
	}
	public void setBeginn(String beginn) {
		this.beginn = beginn;
	}
	public String getDatum() {
		return datum;
	}
	public void setDatum(String datum) {
		this.datum = datum;
	}
	public String getEnde() {
		return ende;
	}
	public void setEnde(String ende) {
		this.ende = ende;
	}
	public String getFakturatyp() {
		return fakturatyp;
	}
	public void setFakturatyp(String fakturatyp) {
		this.fakturatyp = fakturatyp;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getKonto() {
		return konto;
	}
	public void setKonto(String konto) {
		this.konto = konto;
	}
	public String getKontoBez() {
		return kontoBez;
	}
	public void setKontoBez(String kontoBez) {
		this.kontoBez = kontoBez;
	}
	public String getMaName() {
		return maName;
	}
	public void setMaName(String maName) {
		this.maName = maName;
	}
	public String getMaNummer() {
		return maNummer;
	}
	public void setMaNummer(String maNummer) {
		this.maNummer = maNummer;
	}
	public String getPause() {
		return pause;
	}
	public void setPause(String pause) {
		this.pause = pause;
	}
	public String getReisekostenpauschale() {
		return reisekostenpauschale;
	}
	public void setReisekostenpauschale(String reisekostenpauschale) {
		this.reisekostenpauschale = reisekostenpauschale;
	}
	public String getReisezeit() {
		return reisezeit;
	}
	public void setReisezeit(String reisezeit) {
		this.reisezeit = reisezeit;
	}
	public String getTaetigkeit() {
		return taetigkeit;
	}
	public void setTaetigkeit(String taetigkeit) {
		this.taetigkeit = taetigkeit;
	}
	public String getW() {
		return w;
	}
	public void setW(String w) {
		this.w = w;
	}

}
