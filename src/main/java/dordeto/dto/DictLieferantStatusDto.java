/*
 * Holds a label that starts empty and a default flag that starts false; toString returns only the
 * label.
 */
package dordeto.dto;

public class DictLieferantStatusDto {

	private String bez = "";
	private boolean standard = false;

	public String getBez() {
		return bez;
	}
	public void setBez(String bez) {
		this.bez = bez;
	}
	public boolean isStandard() {
		return standard;
	}
	public void setStandard(boolean standard) {
		this.standard = standard;
	}
	@Override
	public String toString() {
		return bez;
	}
}
