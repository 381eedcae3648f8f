/*
 * Holds a status name that starts empty and a default marker kept as a string that starts as "N";
 * toString returns the name.
 */
package dordeto.dto;

public class DokumentStatusDto {

	private String status = "";
	private String standard = "N";

	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getStandard() {
		return standard;
	}
	public void setStandard(String standard) {
		this.standard = standard;
	}
	@Override
	public String toString() {
		return status;
	}
}
