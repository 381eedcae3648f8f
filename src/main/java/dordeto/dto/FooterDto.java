/*
 * Holds one footer: a name, a default marker kept as a string that starts at "N", a count that
 * starts at 4, and four column texts that start empty.
 */
package dordeto.dto;

public class FooterDto {

	private String name = "";
	private String isDefault = "N";
	/**
	 * Starts at 4, the number of column fields below; nothing here checks a value set later.
	 */
	private int anz = 4;
	private String col1 = "";
	private String col2 = "";
	private String col3 = "";
	private String col4 = "";

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getIsDefault() {
		return isDefault;
	}
	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}
	public int getAnz() {
		return anz;
	}
	public void setAnz(int anz) {
		this.anz = anz;
	}
	public String getCol1() {
		return col1;
	}
	public void setCol1(String col1) {
		this.col1 = col1;
	}
	public String getCol2() {
		return col2;
	}
	public void setCol2(String col2) {
		this.col2 = col2;
	}
	public String getCol3() {
		return col3;
	}
	public void setCol3(String col3) {
		this.col3 = col3;
	}
	public String getCol4() {
		return col4;
	}
	public void setCol4(String col4) {
		this.col4 = col4;
	}
}
