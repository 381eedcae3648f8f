/*
 * Holds a bezeichnung with a boolean standard flag, a verwendungszweck text and seven spalte
 * strings, all starting empty or false so a fresh object has no nulls. Every member is a plain
 * getter or setter with no checks, so any value, including null, is accepted and returned as
 * given.
 */
package dordeto.dto;

public class RechnungsbezeichnungDto {

	private String bezeichnung = "";
	/**
	 * This flag is a real boolean read through isStandard, unlike the "N"-initialised string flags
	 * in LogoDto and TextvorlageDto, so callers test it directly rather than comparing text.
	 */
	private boolean standard = false;
	private String verwendungszweck = "";
	/**
	 * The seven spalte fields are independent strings with no ordering or count rule enforced
	 * here.
	 */
	private String spalteNummer = "";
	private String spalteKennung = "";
	private String spaltePosition = "";
	private String spalteFaktor = "";
	private String spalteEinheit = "";
	private String spaltePreis = "";
	private String spalteBetrag = "";

	public String getBezeichnung() {
		return bezeichnung;
	}
	public void setBezeichnung(String bezeichnung) {
		this.bezeichnung = bezeichnung;
	}
	public boolean isStandard() {
		return standard;
	}
	public void setStandard(boolean standard) {
		this.standard = standard;
	}
	public String getVerwendungszweck() {
		return verwendungszweck;
	}
	public void setVerwendungszweck(String verwendungszweck) {
		this.verwendungszweck = verwendungszweck;
	}
	public String getSpalteNummer() {
		return spalteNummer;
	}
	public void setSpalteNummer(String spalteNummer) {
		this.spalteNummer = spalteNummer;
	}
	public String getSpalteKennung() {
		return spalteKennung;
	}
	public void setSpalteKennung(String spalteKennung) {
		this.spalteKennung = spalteKennung;
	}
	public String getSpaltePosition() {
		return spaltePosition;
	}
	public void setSpaltePosition(String spaltePosition) {
		this.spaltePosition = spaltePosition;
	}
	public String getSpalteFaktor() {
		return spalteFaktor;
	}
	public void setSpalteFaktor(String spalteFaktor) {
		this.spalteFaktor = spalteFaktor;
	}
	public String getSpalteEinheit() {
		return spalteEinheit;
	}
	public void setSpalteEinheit(String spalteEinheit) {
		this.spalteEinheit = spalteEinheit;
	}
	public String getSpaltePreis() {
		return spaltePreis;
	}
	public void setSpaltePreis(String spaltePreis) {
		this.spaltePreis = spaltePreis;
	}
	public String getSpalteBetrag() {
		return spalteBetrag;
	}
	public void setSpalteBetrag(String spalteBetrag) {
		this.spalteBetrag = spalteBetrag;
	}
}
