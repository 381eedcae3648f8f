/*
 * Holds a label, two text strings and a default flag. Every string starts empty and the flag
 * starts false, and toString returns only the label.
 */
package dordeto.dto;

public class DictLieferungTextDto {

	private String bez = "";
	private String txt1 = "";
	private String txt2 = "";
	private boolean standard = false;

	public String getBez() {
		return bez;
	}
	public void setBez(String bez) {
		this.bez = bez;
	}
	public String getTxt1() {
		return txt1;
	}
	public void setTxt1(String txt1) {
		this.txt1 = txt1;
	}
	public String getTxt2() {
		return txt2;
	}
	public void setTxt2(String txt2) {
		this.txt2 = txt2;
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
