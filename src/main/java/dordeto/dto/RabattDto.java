/*
 * Holds one Rabatt: a bezeichnung, an int typ, and betrag and prozent as text.
 */
package dordeto.dto;

public class RabattDto {
	private String bezeichnung = "";
	/**
	 * Defaults to 0; nothing here says which typ value selects betrag or prozent.
	 */
	private int typ = 0;
	private String betrag = "";
	private String prozent = "";
	
	public int getTyp() {
		return typ;
	}
	public void setTyp(int typ) {
		this.typ = typ;
	}
	public String getBetrag() {
		return betrag;
	}
	public void setBetrag(String betrag) {
		this.betrag = betrag;
	}
	public String getProzent() {
		return prozent;
	}
	public void setProzent(String prozent) {
		this.prozent = prozent;
	}
	public String getBezeichnung() {
		return bezeichnung;
	}
	public void setBezeichnung(String bezeichnung) {
		this.bezeichnung = bezeichnung;
	}
	/**
	 * Any display relying on toString shows just the bezeichnung.
	 */
	@Override
	public String toString() {
		return this.getBezeichnung();
	}
}
