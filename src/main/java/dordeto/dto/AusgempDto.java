/*
 * Holds one expense recipient address: an int id starting at 0, and two name lines, street,
 * postcode, town and country as strings starting empty.
 */
package dordeto.dto;

public class AusgempDto {

	private int id = 0;
	/**
	 * The two name lines are kept apart, like empName1 and empName2 in AusgabeDto.
	 */
	private String empfaenger1 = "";
	private String empfaenger2 = "";
	private String strasse = "";
	private String plz = "";
	private String ort = "";
	private String land = "";

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getEmpfaenger1() {
		return empfaenger1;
	}
	public void setEmpfaenger1(String empfaenger1) {
		this.empfaenger1 = empfaenger1;
	}
	public String getEmpfaenger2() {
		return empfaenger2;
	}
	public void setEmpfaenger2(String empfaenger2) {
		this.empfaenger2 = empfaenger2;
	}
	public String getStrasse() {
		return strasse;
	}
	public void setStrasse(String strasse) {
		this.strasse = strasse;
	}
	public String getPlz() {
		return plz;
	}
	public void setPlz(String plz) {
		this.plz = plz;
	}
	public String getOrt() {
		return ort;
	}
	public void setOrt(String ort) {
		this.ort = ort;
	}
	public String getLand() {
		return land;
	}
	public void setLand(String land) {
		this.land = land;
	}
}
