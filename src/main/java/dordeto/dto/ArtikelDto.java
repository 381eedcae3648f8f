/*
 * Holds one article as plain values: an int id and otherwise strings, each starting as an empty
 * string, so getters return "" until a setter stores something else. Stock and price figures such
 * as lagerAnz, lagerEK, vk1 or mindestbestandmenge are kept as text, so callers must parse them
 * before calculating.
 */
package dordeto.dto;

public class ArtikelDto {

	/**
	 * -1 marks an article without an id, unlike AusgabeDto, AusgempDto, BestandDto and BildDto,
	 * whose ids start at 0.
	 */
	private int idArtikel = -1;
	private String nummer = "";
	private String bez = "";
	private String kat = "";
	private String subkat = "";
	private String status = "";
	private String einheit = "";
	private String barcode = "";
	private String bes = "";
	private String detbes = "";
	/**
	 * Dates are text as well; nothing in this class checks their format.
	 */
	private String createdt = "";
	private String updatedt = "";
	private String lagerAnz = "";
	private String lagerDelta = "";
	private String lagerEK = "";
	private String lagerVK1 = "";
	private String lagerVK2 = "";
	private String mindestbestandmenge = "";
	private String umsatzsteuersatz = "";
	private String vk1 = "";
	private String vk2 = "";
	/**
	 * Three free extra text fields with no rule attached in this class.
	 */
	private String zus1 = "";
	private String zus2 = "";
	private String zus3 = "";

	public int getIdArtikel() {
		return idArtikel;
	}
	public void setIdArtikel(int idArtikel) {
		this.idArtikel = idArtikel;
	}
	public String getNummer() {
		return nummer;
	}
	public void setNummer(String nummer) {
		this.nummer = nummer;
	}
	public String getBez() {
		return bez;
	}
	public void setBez(String bez) {
		this.bez = bez;
	}
	public String getKat() {
		return kat;
	}
	public void setKat(String kat) {
		this.kat = kat;
	}
	public String getSubkat() {
		return subkat;
	}
	public void setSubkat(String subkat) {
		this.subkat = subkat;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getEinheit() {
		return einheit;
	}
	public void setEinheit(String einheit) {
		this.einheit = einheit;
	}
	public String getBarcode() {
		return barcode;
	}
	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}
	public String getBes() {
		return bes;
	}
	public void setBes(String bes) {
		this.bes = bes;
	}
	public String getDetbes() {
		return detbes;
	}
	public void setDetbes(String detbes) {
		this.detbes = detbes;
	}
	public String getCreatedt() {
		return createdt;
	}
	public void setCreatedt(String createdt) {
		this.createdt = createdt;
	}
	public String getUpdatedt() {
		return updatedt;
	}
	public void setUpdatedt(String updatedt) {
		this.updatedt = updatedt;
	}
	public String getLagerAnz() {
		return lagerAnz;
	}
	public void setLagerAnz(String lagerAnz) {
		this.lagerAnz = lagerAnz;
	}
	public String getLagerDelta() {
		return lagerDelta;
	}
	public void setLagerDelta(String lagerDelta) {
		this.lagerDelta = lagerDelta;
	}
	public String getLagerEK() {
		return lagerEK;
	}
	public void setLagerEK(String lagerEK) {
		this.lagerEK = lagerEK;
	}
	public String getLagerVK1() {
		return lagerVK1;
	}
	public void setLagerVK1(String lagerVK1) {
		this.lagerVK1 = lagerVK1;
	}
	public String getLagerVK2() {
		return lagerVK2;
	}
	public void setLagerVK2(String lagerVK2) {
		this.lagerVK2 = lagerVK2;
	}
	public String getMindestbestandmenge() {
		return mindestbestandmenge;
	}
	public void setMindestbestandmenge(String mindestbestandmenge) {
		this.mindestbestandmenge = mindestbestandmenge;
	}
	public String getUmsatzsteuersatz() {
		return umsatzsteuersatz;
	}
	public void setUmsatzsteuersatz(String umsatzsteuersatz) {
		this.umsatzsteuersatz = umsatzsteuersatz;
	}
	public String getVk1() {
		return vk1;
	}
	public void setVk1(String vk1) {
		this.vk1 = vk1;
	}
	public String getVk2() {
		return vk2;
	}
	public void setVk2(String vk2) {
		this.vk2 = vk2;
	}
	public String getZus1() {
		return zus1;
	}
	public void setZus1(String zus1) {
		this.zus1 = zus1;
	}
	public String getZus2() {
		return zus2;
	}
	public void setZus2(String zus2) {
		this.zus2 = zus2;
	}
	public String getZus3() {
		return zus3;
	}
	public void setZus3(String zus3) {
		this.zus3 = zus3;
	}
}
