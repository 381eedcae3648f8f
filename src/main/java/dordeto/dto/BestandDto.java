/*
 * Holds one stock row: article id, name and number, price, factor and sum, unit, and the storage
 * place as id, name and path. All of these are strings, with dates and times in separate fields.
 * DeliveryDialog fills one per received position, setting createdt and updatedt but leaving
 * createtime and updatetime empty.
 */
package dordeto.dto;

public class BestandDto {

	private int idBestand = 0;
	private String createdt = "";
	private String createtime = "";
	private String updatedt = "";
	private String updatetime = "";
	/**
	 * The article id is text, as copied from LiefpositionDto.
	 */
	private String artikelid = "";
	private String artikelname = "";
	private String artikelnummer = "";
	/**
	 * In DeliveryDialog this is faktor times preis, or the position's net amount when that
	 * calculation throws.
	 */
	private String summe = "";
	private String preis = "";
	private String faktor = "";
	private String einheit = "";
	/**
	 * Storage id as text; DeliveryDialog writes its int lagerId here, e.g. "7".
	 */
	private String lager_id = "";
	private String lagername = "";
	/**
	 * Full path of the place, while lagername holds its short label.
	 */
	private String lagerort = "";

	public int getIdBestand() {
		return idBestand;
	}
	public void setIdBestand(int idBestand) {
		this.idBestand = idBestand;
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
	public String getSumme() {
		return summe;
	}
	public void setSumme(String summe) {
		this.summe = summe;
	}
	public String getPreis() {
		return preis;
	}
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
