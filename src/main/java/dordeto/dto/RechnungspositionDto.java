/*
 * Holds one invoice position: its own id, the idRechnung of its invoice, name, kennung and einheit
 * strings, and preis, faktor and summe as TmBetrag amounts. RechnungDao fills the ids from
 * generated keys and stores the amounts as text.
 */
package dordeto.dto;

public class RechnungspositionDto {

	/**
	 * id mirrors the position's ID_H2 row key and idRechnung the parent invoice's key; both stay 0
	 * until RechnungDao sets them.
	 */
	private int id = 0;
	private int idRechnung = 0;
	private String name = "";
	private String kennung = "";
	private TmBetrag preis = new TmBetrag();
	private String einheit = "";
	private TmBetrag faktor = new TmBetrag();
	private TmBetrag summe = new TmBetrag();

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getIdRechnung() {
		return idRechnung;
	}
	public void setIdRechnung(int idRechnung) {
		this.idRechnung = idRechnung;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getKennung() {
		return kennung;
	}
	public void setKennung(String kennung) {
		this.kennung = kennung;
	}
	public TmBetrag getPreis() {
		return preis;
	}
	public void setPreis(TmBetrag preis) {
		this.preis = preis;
	}
	public String getEinheit() {
		return einheit;
	}
	public void setEinheit(String einheit) {
		this.einheit = einheit;
	}
	public TmBetrag getFaktor() {
		return faktor;
	}
	public void setFaktor(TmBetrag faktor) {
		this.faktor = faktor;
	}
	public TmBetrag getSumme() {
		return summe;
	}
	public void setSumme(TmBetrag summe) {
		this.summe = summe;
	}

	/**
	 * Copies both ids and the strings, and gives the copy its own preis, faktor and summe through
	 * TmBetrag.clone, so amount objects are not shared with the original.
	 */
	public RechnungspositionDto clone() {
		RechnungspositionDto r = new RechnungspositionDto();
		r.setId(id);
		r.setIdRechnung(idRechnung);
		r.setName(name);
		r.setKennung(kennung);
		r.setPreis(preis.clone());
		r.setEinheit(einheit);
		r.setFaktor(faktor.clone());
		r.setSumme(summe.clone());
		return r;
	}
	/**
	 * Rendering the object as text shows only its name.
	 */
	public String toString() {
		return name;
	}
}
