/*
 * Mutable holder for a named template with two text strings and an isDefault flag, all starting
 * non-null.
 */
package dordeto.dto;

public class TextvorlageDto {

	private String name = "";
	private String text1 = "";
	private String text2 = "";
	/**
	 * The default marker is a string starting as "N", compared as text rather than as a boolean.
	 */
	private String isDefault = "N";

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getText1() {
		return text1;
	}
	public void setText1(String text1) {
		this.text1 = text1;
	}
	public String getText2() {
		return text2;
	}
	public void setText2(String text2) {
		this.text2 = text2;
	}
	public String getIsDefault() {
		return isDefault;
	}
	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}
}
