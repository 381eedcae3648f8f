/*
 * Mutable bean for one dispatch record, exposed through plain getters and setters that do no
 * validation. It holds an id, descriptive strings, seven boolean flags, the testMail, testAnrede
 * and testName fields, result strings, and mail template fields. MvVersandStore keeps instances in
 * one list, looks them up by trimmed id and saves the list as a whole. Every String field starts
 * non-null and every flag starts false, so a freshly built record can be stored and read without
 * null checks until a setter passes null.
 */
package dordeto.dto.mv;

public class MvVersandDto {

	/**
	 * Starts empty rather than null because MvVersandStore.findById trims it; if setId(null) is
	 * called, that lookup silently skips this record instead of failing.
	 */
	private String id = "";
	private String erstelltam="";
	private String bezeichnung = "";
	private String status = "";
	private String komment = "";
	/**
	 * All seven flags start false and change only through their own setters; nothing in this class
	 * ties one flag to another or enforces an order between them.
	 */
	private boolean flagEmpfaenger = false;
	private boolean flagBetreff = false;
	private boolean flagInhalt = false;
	private boolean flagAbsender = false;
	private boolean flagTestversand = false;
	private boolean flagVersand = false;
	private boolean flagErgebnis = false;
	/**
	 * The three test fields are independent strings; no format or presence check is made here, so
	 * callers must validate them before use.
	 */
	private String testMail = "";
	private String testAnrede = "";
	private String testName = "";
	/**
	 * These result values are kept as String, so any parsing, formatting or arithmetic on them
	 * happens in callers, never in this class.
	 */
	private String gestartet="";
	private String beendet="";
	private String dauer="";
	private String geschwindigkeit="";
	private String mailsOk = "";
	private String mailsFehler = "";
	
	// MAIL-VORLAGEN -------------------
	private String mailTyp = "html";
	/**
	 * Subject and body default to empty strings, whereas mailTyp above defaults to "html", the
	 * only text field here with a non-empty start value.
	 */
	private String mailBetreff = "";
	private String mailInhalt = "";
	
	/**
	 * Getters hand back the stored reference directly and setters accept any value, null included,
	 * without checks; this holds for every accessor pair below.
	 */
	public String getBeendet() {
		return beendet;
	}
	public void setBeendet(String beendet) {
		this.beendet = beendet;
	}
	public String getBezeichnung() {
		return bezeichnung;
	}
	public void setBezeichnung(String bezeichnung) {
		this.bezeichnung = bezeichnung;
	}
	public String getDauer() {
		return dauer;
	}
	public void setDauer(String dauer) {
		this.dauer = dauer;
	}
	public String getErstelltam() {
		return erstelltam;
	}
	public void setErstelltam(String erstelltam) {
		this.erstelltam = erstelltam;
	}
	public boolean isFlagAbsender() {
		return flagAbsender;
	}
	public void setFlagAbsender(boolean flagAbsender) {
		this.flagAbsender = flagAbsender;
	}
	public boolean isFlagBetreff() {
		return flagBetreff;
	}
	public void setFlagBetreff(boolean flagBetreff) {
		this.flagBetreff = flagBetreff;
	}
	public boolean isFlagEmpfaenger() {
		return flagEmpfaenger;
	}
	public void setFlagEmpfaenger(boolean flagEmpfaenger) {
		this.flagEmpfaenger = flagEmpfaenger;
	}
	public boolean isFlagErgebnis() {
		return flagErgebnis;
	}
	public void setFlagErgebnis(boolean flagErgebnis) {
		this.flagErgebnis = flagErgebnis;
	}
	public boolean isFlagInhalt() {
		return flagInhalt;
	}
	public void setFlagInhalt(boolean flagInhalt) {
		this.flagInhalt = flagInhalt;
	}
	public boolean isFlagTestversand() {
		return flagTestversand;
	}
	public void setFlagTestversand(boolean flagTestversand) {
		this.flagTestversand = flagTestversand;
	}
	public boolean isFlagVersand() {
		return flagVersand;
	}
	public void setFlagVersand(boolean flagVersand) {
		this.flagVersand = flagVersand;
	}
	public String getGeschwindigkeit() {
		return geschwindigkeit;
	}
	public void setGeschwindigkeit(String geschwindigkeit) {
		this.geschwindigkeit = geschwindigkeit;
	}
	public String getGestartet() {
		return gestartet;
	}
	public void setGestartet(String gestartet) {
		this.gestartet = gestartet;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getKomment() {
		return komment;
	}
	public void setKomment(String komment) {
		this.komment = komment;
	}
	public String getMailBetreff() {
		return mailBetreff;
	}
	public void setMailBetreff(String mailBetreff) {
		this.mailBetreff = mailBetreff;
	}
	public String getMailInhalt() {
		return mailInhalt;
	}
	public void setMailInhalt(String mailInhalt) {
		this.mailInhalt = mailInhalt;
	}
	public String getMailTyp() {
		return mailTyp;
	}
	public void setMailTyp(String mailTyp) {
		this.mailTyp = mailTyp;
	}
	public String getMailsFehler() {
		return mailsFehler;
	}
	public void setMailsFehler(String mailsFehler) {
		this.mailsFehler = mailsFehler;
	}
	public String getMailsOk() {
		return mailsOk;
	}
	public void setMailsOk(String mailsOk) {
		this.mailsOk = mailsOk;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getTestAnrede() {
		return testAnrede;
	}
	public void setTestAnrede(String testAnrede) {
		this.testAnrede = testAnrede;
	}
	public String getTestMail() {
		return testMail;
	}
	public void setTestMail(String testMail) {
		this.testMail = testMail;
	}
	public String getTestName() {
		return testName;
	}
	public void setTestName(String testName) {
		this.testName = testName;
	}
}
