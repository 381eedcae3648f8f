/*
 * Plain mutable holder for a logo: a name, a pfad and a pfadDatabox string plus an isDefault flag,
 * all starting non-null.
 */
package dordeto.dto;

public class LogoDto {

	private String name = "";
	private String pfad = "";
	private String pfadDatabox = "";
	/**
	 * The default marker is text, not a boolean, and starts as "N", so callers compare it as a
	 * string.
	 */
	private String isDefault = "N";

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPfad() {
		return pfad;
	}
	public void setPfad(String pfad) {
		this.pfad = pfad;
	}
	public String getPfadDatabox() {
		return pfadDatabox;
	}
	public void setPfadDatabox(String pfadDatabox) {
		this.pfadDatabox = pfadDatabox;
	}
	public String getIsDefault() {
		return isDefault;
	}
	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}
}
