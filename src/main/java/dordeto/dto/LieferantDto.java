/*
 * Holds one supplier record as plain fields with getters and setters. It has an integer id,
 * creation and update dates and times kept as text, a number, a salutation, three name lines, a
 * supplier name, a tax number, an internal note, a group, a status, a comment, seven address
 * lines, a phone number and a mail address. Every string starts empty and the id starts at 0;
 * setters store any value as given, and nothing here checks formats.
 */
package dordeto.dto;

public class LieferantDto {

	/**
	 * Starts at 0, and the class itself never assigns another value, so 0 means that no id has
	 * been set on this object.
	 */
	private int idLieferant = 0;
	/**
	 * Creation date and time are split into two strings; nothing here fixes their format or keeps
	 * them consistent.
	 */
	private String createdt = "";
	private String createtime = "";
	/**
	 * Update date and time are likewise two free strings; no method here changes them when other
	 * fields change.
	 */
	private String updatedt = "";
	private String updatetime = "";
	private String nummer = "";
	private String anrede = "";
	/**
	 * Three name lines kept apart from lieferantenname below; this class does not derive one from
	 * the others.
	 */
	private String name1 = "";
	private String name2 = "";
	private String name3 = "";
	private String lieferantenname = "";
	private String steuernummer = "";
	private String internenotiz = "";
	private String lieferantengruppe = "";
	/**
	 * Status is kept as free text; nothing here checks it against a list of statuses.
	 */
	private String status = "";
	private String kommentar = "";
	/**
	 * Seven address lines numbered 1 to 7, with no fixed meaning given in this class; each starts
	 * empty.
	 */
	private String adr_1 = "";
	private String adr_2 = "";
	private String adr_3 = "";
	private String adr_4 = "";
	private String adr_5 = "";
	private String adr_6 = "";
	private String adr_7 = "";
	private String tel = "";
	private String mail = "";

	public int getIdLieferant() {
		return idLieferant;
	}
	public void setIdLieferant(int idLieferant) {
		this.idLieferant = idLieferant;
	}
	public String getCreatedt() {
		return createdt;
	}
	public void setCreatedt(String createdt) {
		this.createdt = createdt;
	}
	public String getCreatetime() {
		return createtime;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	public String getUpdatedt() {
		return updatedt;
	}
	public void setUpdatedt(String updatedt) {
		this.updatedt = updatedt;
	}
	public String getUpdatetime() {
		return updatetime;
	}
	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}
	public String getNummer() {
		return nummer;
	}
	public void setNummer(String nummer) {
		this.nummer = nummer;
	}
	public String getAnrede() {
		return anrede;
	}
	public void setAnrede(String anrede) {
		this.anrede = anrede;
	}
	public String getName1() {
		return name1;
	}
	public void setName1(String name1) {
		this.name1 = name1;
	}
	public String getName2() {
		return name2;
	}
	public void setName2(String name2) {
		this.name2 = name2;
	}
	public String getName3() {
		return name3;
	}
	public void setName3(String name3) {
		this.name3 = name3;
	}
	public String getLieferantenname() {
		return lieferantenname;
	}
	public void setLieferantenname(String lieferantenname) {
		this.lieferantenname = lieferantenname;
	}
	public String getSteuernummer() {
		return steuernummer;
	}
	public void setSteuernummer(String steuernummer) {
		this.steuernummer = steuernummer;
	}
	public String getInternenotiz() {
		return internenotiz;
	}
	public void setInternenotiz(String internenotiz) {
		this.internenotiz = internenotiz;
	}
	public String getLieferantengruppe() {
		return lieferantengruppe;
	}
	public void setLieferantengruppe(String lieferantengruppe) {
		this.lieferantengruppe = lieferantengruppe;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getKommentar() {
		return kommentar;
	}
	public void setKommentar(String kommentar) {
		this.kommentar = kommentar;
	}
	public String getAdr_1() {
		return adr_1;
	}
	public void setAdr_1(String adr_1) {
		this.adr_1 = adr_1;
	}
	public String getAdr_2() {
		return adr_2;
	}
	public void setAdr_2(String adr_2) {
		this.adr_2 = adr_2;
	}
	public String getAdr_3() {
		return adr_3;
	}
	public void setAdr_3(String adr_3) {
		this.adr_3 = adr_3;
	}
	public String getAdr_4() {
		return adr_4;
	}
	public void setAdr_4(String adr_4) {
		this.adr_4 = adr_4;
	}
	public String getAdr_5() {
		return adr_5;
	}
	public void setAdr_5(String adr_5) {
		this.adr_5 = adr_5;
	}
	public String getAdr_6() {
		return adr_6;
	}
	public void setAdr_6(String adr_6) {
		this.adr_6 = adr_6;
	}
	public String getAdr_7() {
		return adr_7;
	}
	public void setAdr_7(String adr_7) {
		this.adr_7 = adr_7;
	}
	public String getTel() {
		return tel;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public String getMail() {
		return mail;
	}
	public void setMail(String mail) {
		this.mail = mail;
	}
}
