/*
 * Holds a description, a path and a size as strings, plus an int idAusgabe, the same id name that
 * AusgabeDto uses for an expense.
 */
package dordeto.dto;

public class BildDto {

	private int idAusgabe = 0;
	private String bezeichnung = "";
	private String pfad = "";
	/**
	 * Size is text; no unit is fixed here.
	 */
	private String groesse = "";

	public int getIdAusgabe() {
		return idAusgabe;
	}
	public void setIdAusgabe(int idAusgabe) {
		this.idAusgabe = idAusgabe;
	}
	public String getBezeichnung() {
		return bezeichnung;
	}
	public void setBezeichnung(String bezeichnung) {
		this.bezeichnung = bezeichnung;
	}
	public String getPfad() {
		return pfad;
	}
	public void setPfad(String pfad) {
		this.pfad = pfad;
	}
	public String getGroesse() {
		return groesse;
	}
	public void setGroesse(String groesse) {
		this.groesse = groesse;
	}
}
