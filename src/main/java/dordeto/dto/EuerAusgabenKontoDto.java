/*
 * Plain data holder for an id, a line string and a label, built either empty or with all three
 * values at once; its text form is the label alone.
 */
package dordeto.dto;

public class EuerAusgabenKontoDto {
	private int id = 0;
	private String zeile = "";
	private String bezeichnung = "";

	public EuerAusgabenKontoDto() {

	}

	public EuerAusgabenKontoDto( int id, String zeile, String bezeichnung ) {
		this.id = id;
		this.zeile = zeile;
		this.bezeichnung = bezeichnung;
	}

	/**
	 * Returns only bezeichnung, so anything that shows the object as text displays just the label.
	 */
	@Override
	public String toString() {
		return bezeichnung;
	}

	public int getId() {
		return id;
	}

	public void setId( int id ) {
		this.id = id;
	}

	public String getZeile() {
		return zeile;
	}

	public void setZeile( String zeile ) {
		this.zeile = zeile;
	}

	public String getBezeichnung() {
		return bezeichnung;
	}

	public void setBezeichnung( String bezeichnung ) {
		this.bezeichnung = bezeichnung;
	}
}
