/*
 * Holds one named address of up to ten text lines, zeile0 to zeile9, plus an isDefault flag; every
 * field starts non-null, and nothing here joins, trims or limits the lines.
 */
package dordeto.dto;

public class MeineAdresseDto {
	private String adressName = "";
	/**
	 * Starts as "N", the same convention as MailvorlageDto, while LogoStore treats "J" as marking
	 * the default.
	 */
	private String isDefault = "N";
	/**
	 * The ten lines are separate fields, not an array, so code that walks them must call each
	 * getter in turn; empty is only the starting value, not a rule for unused lines.
	 */
	private String zeile0 = "";
	private String zeile1 = "";
	private String zeile2 = "";
	private String zeile3 = "";
	private String zeile4 = "";
	private String zeile5 = "";
	private String zeile6 = "";
	private String zeile7 = "";
	private String zeile8 = "";
	private String zeile9 = "";
	
	public String getZeile0() {
		return zeile0;
	}
	public void setZeile0(String zeile0) {
		this.zeile0 = zeile0;
	}
	public String getZeile1() {
		return zeile1;
	}
	public void setZeile1(String zeile1) {
		this.zeile1 = zeile1;
	}
	public String getZeile2() {
		return zeile2;
	}
	public void setZeile2(String zeile2) {
		this.zeile2 = zeile2;
	}
	public String getZeile3() {
		return zeile3;
	}
	public void setZeile3(String zeile3) {
		this.zeile3 = zeile3;
	}
	public String getZeile4() {
		return zeile4;
	}
	public void setZeile4(String zeile4) {
		this.zeile4 = zeile4;
	}
	public String getZeile5() {
		return zeile5;
	}
	public void setZeile5(String zeile5) {
		this.zeile5 = zeile5;
	}
	public String getZeile6() {
		return zeile6;
	}
	public void setZeile6(String zeile6) {
		this.zeile6 = zeile6;
	}
	public String getZeile7() {
		return zeile7;
	}
	public void setZeile7(String zeile7) {
		this.zeile7 = zeile7;
	}
	public String getZeile8() {
		return zeile8;
	}
	public void setZeile8(String zeile8) {
		this.zeile8 = zeile8;
	}
	public String getZeile9() {
		return zeile9;
	}
	public void setZeile9(String zeile9) {
		this.zeile9 = zeile9;
	}
	public String getAdressName() {
		return adressName;
	}
	public void setAdressName(String adressName) {
		this.adressName = adressName;
	}
	public String getIsDefault() {
		return isDefault;
	}
	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}
	
}
