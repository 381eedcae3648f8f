/*
 * Carries one Liefposition as plain fields with getters and setters. These hold its own id, the id
 * of the Lieferung it belongs to, create and update stamps, and the artikel data copied in. They
 * also hold preis, faktor and betr* amount strings and the lager fields. No method computes,
 * converts or checks anything, so each getter returns exactly what the caller last set or the
 * field's default.
 */
package dordeto.dto;

public class LiefpositionDto  {
	/**
	 * The four create/update fields are free strings; no format is checked and nothing keeps them
	 * in step with each other.
	 */
	private String createtime = "";
	private String updatetime = "";
	private String createdt = "";
	private String updatedt = "";
	/**
	 * Both ids start at -1, not 0, until setIdLieferung or setIdLiefposition assigns them.
	 */
	private int idLieferung=-1;
	private int idLiefposition=-1;
	//Artikel (Dupliziert hier rein)
	private String artikelname="";
	private String artikelid="";
	private String artikelnummer="";
	/**
	 * Preis, faktor, nettobrutto and the betr* amounts are stored as text, not numbers; nothing
	 * here parses them or derives one from another.
	 */
	private String preis="";
	private String nettobrutto="";
	private String faktor="";
	private String einheit = "";
	private String betrNetto = "";
	private String betrSatz = "";
	private String betrUst = "";
	private String betrBrutto = "";
	/**
	 * erhaltenInLager and the three lager fields are plain strings too. lager_id is text, unlike
	 * the int ids above, and nothing links it to lagername or lagerort.
	 */
	private String erhaltenInLager = "";
	private String lager_id = "";
	private String lagername = "";
	private String lagerort = "";
	
	public int getIdLiefposition() {
		return idLiefposition;
	}
	public void setIdLiefposition(int idLiefposition) {
		this.idLiefposition = idLiefposition;
	}

	public int getIdLieferung() {
		return idLieferung;
	}
	public void setIdLieferung(int idLieferung) {
		this.idLieferung = idLieferung;
	}
	public String getCreatedt() {
		return createdt;
	}
	public void setCreatedt(String createdt) {
		this.createdt = createdt;
	}
	public String getCreatetime() {
		return createtime;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	public String getUpdatedt() {
		return updatedt;
	}
	public void setUpdatedt(String updatedt) {
		this.updatedt = updatedt;
	}
	public String getUpdatetime() {
		return updatetime;
	}
	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}
	public String getArtikelid() {
		return artikelid;
	}
	public void setArtikelid(String artikelid) {
		this.artikelid = artikelid;
	}
	public String getArtikelname() {
		return artikelname;
	}
	public void setArtikelname(String artikelname) {
		this.artikelname = artikelname;
	}
	public String getArtikelnummer() {
		return artikelnummer;
	}
	public void setArtikelnummer(String artikelnummer) {
		this.artikelnummer = artikelnummer;
	}
	public String getNettobrutto() {
		return nettobrutto;
	}
	public void setNettobrutto(String nettobrutto) {
		this.nettobrutto = nettobrutto;
	}
	public String getPreis() {
		return preis;
	}
	/**
	 * Accepts any string, including null, which then replaces the empty default.
	 */
	public void setPreis(String preis) {
		this.preis = preis;
	}
	public String getFaktor() {
		return faktor;
	}
	public void setFaktor(String faktor) {
		this.faktor = faktor;
	}
	public String getEinheit() {
		return einheit;
	}
	public void setEinheit(String einheit) {
		this.einheit = einheit;
	}
	public String getBetrNetto() {
		return betrNetto;
	}
	public void setBetrNetto(String betrNetto) {
		this.betrNetto = betrNetto;
	}
	public String getBetrSatz() {
		return betrSatz;
	}
	public void setBetrSatz(String betrSatz) {
		this.betrSatz = betrSatz;
	}
	public String getBetrUst() {
		return betrUst;
	}
	public void setBetrUst(String betrUst) {
		this.betrUst = betrUst;
	}
	public String getBetrBrutto() {
		return betrBrutto;
	}
	public void setBetrBrutto(String betrBrutto) {
		this.betrBrutto = betrBrutto;
	}
	public String getErhaltenInLager() {
		return erhaltenInLager;
	}
	public void setErhaltenInLager(String erhaltenInLager) {
		this.erhaltenInLager = erhaltenInLager;
	}
	public String getLager_id() {
		return lager_id;
	}
	public void setLager_id(String lager_id) {
		this.lager_id = lager_id;
	}
	public String getLagername() {
		return lagername;
	}
	public void setLagername(String lagername) {
		this.lagername = lagername;
	}
	public String getLagerort() {
		return lagerort;
	}
	public void setLagerort(String lagerort) {
		this.lagerort = lagerort;
	}
	

}
