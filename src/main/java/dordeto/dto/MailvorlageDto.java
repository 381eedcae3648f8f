/*
 * Holds a named Mailvorlage with betreff and txt strings and an isDefault flag, all non-null by
 * default.
 */
package dordeto.dto;

public class MailvorlageDto {
	private String name = "";
	private String betreff = "";
	private String txt = "";
	/**
	 * Starts as "N", so a new entry is not the default until set otherwise.
	 */
	private String isDefault = "N";
	
	public String getName() {
		return name;
	}
	
	public String getBetreff() {
		return betreff;
	}

	public void setBetreff(String betreff) {
		this.betreff = betreff;
	}

	public void setName(String name) {
		this.name = name;
	}
	public String getTxt() {
		return txt;
	}
	public void setTxt(String txt) {
		this.txt = txt;
	}

	public String getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}
}
