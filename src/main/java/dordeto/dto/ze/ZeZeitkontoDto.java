/*
 * Mutable bean for one time-account definition, with all values held as strings. The three yes/no
 * settings are stored as "J" or "N" text, but their getters return boolean, true only for exactly
 * "J". A new instance is therefore active but neither fixed-price nor flat travel rate. Other
 * fields, including rates, quotas and limits, start empty and are neither parsed nor validated
 * here. ZeZeitkontoStore finds accounts by trimmed nummer or bezeichnung and sorts them by
 * bezeichnung.
 */
package dordeto.dto.ze;

public class ZeZeitkontoDto {

	/**
	 * Starts non-null because ZeZeitkontoStore.findByNummer trims it; setting null makes that
	 * lookup skip the account.
	 */
	private String nummer="";
	private String bezeichnung="";
	/**
	 * Default "J" makes getIstAktiv return true for new objects, while istFestpreis and
	 * istReisepauschale start as "N" and read false.
	 */
	private String istAktiv = "J";
	private String gilAb="";
	private String giltBis="";
	/**
	 * Quota and booked quota are separate strings; nothing here compares them or keeps the booked
	 * value within the quota.
	 */
	private String kontingent="";
	private String kontingent_gebucht = "";
	private String faktura_Satz1 = ""; // Abrechnungssatz Stufe 1
	private String faktura_Satz2 = ""; // Abrechnungssatz Stufe 2
	private String faktura_Satz3 = ""; // Abrechnungssatz Stufe 3
	private String istFestpreis = "N";
	private String maxStundenPerTag = "";
	private String maxReisePerTag = "";
	private String reiseSatz = "";
	private String istReisepauschale = "N";
	private String reisePauschaleSatz = "";
		
	public String getBezeichnung() {
		return bezeichnung;
	}
	public void setBezeichnung(String bezeichnung) {
		this.bezeichnung = bezeichnung;
	}
	public String getFaktura_Satz1() {
		return faktura_Satz1;
	}
	public void setFaktura_Satz1(String faktura_Satz1) {
		this.faktura_Satz1 = faktura_Satz1;
	}
	public String getFaktura_Satz2() {
		return faktura_Satz2;
	}
	public void setFaktura_Satz2(String faktura_Satz2) {
		this.faktura_Satz2 = faktura_Satz2;
	}
	public String getFaktura_Satz3() {
		return faktura_Satz3;
	}
	public void setFaktura_Satz3(String faktura_Satz3) {
		this.faktura_Satz3 = faktura_Satz3;
	}
	public String getGilAb() {
		return gilAb;
	}
	public void setGilAb(String gilAb) {
		this.gilAb = gilAb;
	}
	public String getGiltBis() {
		return giltBis;
	}
	public void setGiltBis(String giltBis) {
		this.giltBis = giltBis;
	}
	/**
	 * Exact, case-sensitive match: setIstAktiv("j") or "ja" reads false, and setIstAktiv(null)
	 * makes this getter throw NullPointerException.
	 */
	public boolean getIstAktiv() {
		return this.istAktiv.equals("J");
	}
	/**
	 * Setter takes the raw string, not a boolean, so callers must pass "J" to mark the account
	 * active.
	 */
	public void setIstAktiv(String istAktiv) {
		this.istAktiv = istAktiv;
	}
	/**
	 * Same exact "J" test as getIstAktiv, with the same case-sensitivity and the same behaviour on
	 * null.
	 */
	public boolean getIstFestpreis() {
		return this.istFestpreis.equals("J");
	}
	public void setIstFestpreis(String istFestpreis) {
		this.istFestpreis = istFestpreis;
	}
	/**
	 * Same exact "J" test; any other stored value, including "N" or an empty string, reads false.
	 */
	public boolean getIstReisepauschale() {
		return this.istReisepauschale.equals("J");
	}
	public void setIstReisepauschale(String istReisepauschale) {
		this.istReisepauschale = istReisepauschale;
	}
	public String getKontingent() {
		return kontingent;
	}
	public void setKontingent(String kontingent) {
		this.kontingent = kontingent;
	}
	public String getKontingent_gebucht() {
		return kontingent_gebucht;
	}
	public void setKontingent_gebucht(String kontingent_gebucht) {
		this.kontingent_gebucht = kontingent_gebucht;
	}
	public String getMaxReisePerTag() {
		return maxReisePerTag;
	}
	public void setMaxReisePerTag(String maxReisePerTag) {
		this.maxReisePerTag = maxReisePerTag;
	}
	public String getMaxStundenPerTag() {
		return maxStundenPerTag;
	}
	public void setMaxStundenPerTag(String maxStundenPerTag) {
		this.maxStundenPerTag = maxStundenPerTag;
	}
	public String getNummer() {
		return nummer;
	}
	public void setNummer(String nummer) {
		this.nummer = nummer;
	}
	public String getReisePauschaleSatz() {
		return reisePauschaleSatz;
	}
	public void setReisePauschaleSatz(String reisePauschaleSatz) {
		this.reisePauschaleSatz = reisePauschaleSatz;
	}
	public String getReiseSatz() {
		return reiseSatz;
	}
	public void setReiseSatz(String reiseSatz) {
		this.reiseSatz = reiseSatz;
	}
	
	
}
