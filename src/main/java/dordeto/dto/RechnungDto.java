/*
 * Carries one invoice as mutable fields: the invoice data, customer and bank data, the rh string
 * with RHzeile0 to RHzeile9, four TmBetrag amounts, footer settings and a list of
 * RechnungspositionDto rows. RechnungDao copies these fields one by one to and from same-named
 * columns of RECHNUNGEN, with idRechnung standing for the ID_H2 key. Strings start empty, amounts
 * start as new TmBetrag objects and the footer column count starts at 4, so a DTO built in code
 * holds no nulls. The three _html getters pass a field through DokumentDto.stringToHtml instead of
 * returning it raw.
 */
package dordeto.dto;

import java.util.ArrayList;
import java.util.List;

public class RechnungDto {

	/**
	 * Zero until RechnungDao fills it from ID_H2 on load or from the generated key on insert;
	 * positions refer to it through their own idRechnung.
	 */
	private int idRechnung = 0;
	/**
	 * RechnungDao.findRechnung matches invoices on this value with equals.
	 */
	private String rechnungsNummer = "";
	private String rechnungsBezeichnung = "";
	/**
	 * rechnungsDatum, rechnungsLeistungAb, rechnungsLeistungBis, rechnungsZahlenBis and
	 * rechnungsBezahltam are plain strings; neither this class nor RechnungDao parses them as
	 * dates.
	 */
	private String rechnungsDatum = "";
	private String rechnungsLeistungAb = "";
	private String rechnungsLeistungBis = "";
	private String rechnungsZahlenBis = "";
	private String rechnungsZahlungsstatus = "";
	private String rechnungsBezahltam = "";
	private String rechnungsInternenotiz = "";
	private String logoName = "";
	private String logoPfad = "";
	/**
	 * rh and RHzeile0 to RHzeile9 are stored in columns of the same names, as insert placeholders
	 * 12 to 22.
	 */
	private String rh = "";
	private String RHzeile0 = "";
	private String RHzeile1 = "";
	private String RHzeile2 = "";
	private String RHzeile3 = "";
	private String RHzeile4 = "";
	private String RHzeile5 = "";
	private String RHzeile6 = "";
	private String RHzeile7 = "";
	private String RHzeile8 = "";
	private String RHzeile9 = "";
	/**
	 * Customer fields kundennummer through kundenTelefon map to insert placeholders 23 to 33.
	 */
	private String kundennummer = "";
	private String kundenName1 = "";
	private String kundenName2 = "";
	private String kundenStrasse = "";
	private String kundenPlz = "";
	private String kundenOrt = "";
	private String kundenLand = "";
	private String kundenAnrede = "";
	private String kundenAnsprechpartner = "";
	private String kundenMail = "";
	private String kundenTelefon = "";
	private String zahlungsmethode = "";
	/**
	 * The bank fields and verwendungszweck map to insert placeholders 35 to 39, after
	 * zahlungsmethode at 34.
	 */
	private String bankdatenInhaber = "";
	private String bankdatenKonto = "";
	private String bankdatenBlz = "";
	private String bankdatenBank = "";
	private String verwendungszweck = "";
	/**
	 * Raw list meant to hold RechnungspositionDto objects; RechnungDao appends loaded positions to
	 * it and casts each element when inserting, so any other type fails there.
	 */
	private List rechnungsPositionen = new ArrayList();
	/**
	 * The four amounts go to the database as toString text and come back through
	 * TmBetrag.parseDbToTmbetrag_OhneException.
	 */
	private TmBetrag betragNetto = new TmBetrag();
	private TmBetrag betragMwstSatz = new TmBetrag();
	private TmBetrag betragMwst = new TmBetrag();
	private TmBetrag betragBrutto = new TmBetrag();
	private String footer = "";
	/**
	 * Starts at 4, the same value RechnungDao passes as the fallback when reading the stored
	 * count.
	 */
	private int footerColAnz = 4;
	private String footerCol1 = "";
	private String footerCol2 = "";
	private String footerCol3 = "";
	private String footerCol4 = "";

	public int getIdRechnung() {
		return idRechnung;
	}
	public void setIdRechnung(int idRechnung) {
		this.idRechnung = idRechnung;
	}
	public String getRechnungsNummer() {
		return rechnungsNummer;
	}
	public void setRechnungsNummer(String rechnungsNummer) {
		this.rechnungsNummer = rechnungsNummer;
	}
	public String getRechnungsBezeichnung() {
		return rechnungsBezeichnung;
	}
	public void setRechnungsBezeichnung(String rechnungsBezeichnung) {
		this.rechnungsBezeichnung = rechnungsBezeichnung;
	}
	public String getRechnungsDatum() {
		return rechnungsDatum;
	}
	public void setRechnungsDatum(String rechnungsDatum) {
		this.rechnungsDatum = rechnungsDatum;
	}
	public String getRechnungsLeistungAb() {
		return rechnungsLeistungAb;
	}
	public void setRechnungsLeistungAb(String rechnungsLeistungAb) {
		this.rechnungsLeistungAb = rechnungsLeistungAb;
	}
	public String getRechnungsLeistungBis() {
		return rechnungsLeistungBis;
	}
	public void setRechnungsLeistungBis(String rechnungsLeistungBis) {
		this.rechnungsLeistungBis = rechnungsLeistungBis;
	}
	public String getRechnungsZahlenBis() {
		return rechnungsZahlenBis;
	}
	public void setRechnungsZahlenBis(String rechnungsZahlenBis) {
		this.rechnungsZahlenBis = rechnungsZahlenBis;
	}
	public String getRechnungsZahlungsstatus() {
		return rechnungsZahlungsstatus;
	}
	public void setRechnungsZahlungsstatus(String rechnungsZahlungsstatus) {
		this.rechnungsZahlungsstatus = rechnungsZahlungsstatus;
	}
	public String getRechnungsBezahltam() {
		return rechnungsBezahltam;
	}
	public void setRechnungsBezahltam(String rechnungsBezahltam) {
		this.rechnungsBezahltam = rechnungsBezahltam;
	}
	public String getRechnungsInternenotiz() {
		return rechnungsInternenotiz;
	}
	public void setRechnungsInternenotiz(String rechnungsInternenotiz) {
		this.rechnungsInternenotiz = rechnungsInternenotiz;
	}
	public String getLogoName() {
		return logoName;
	}
	public void setLogoName(String logoName) {
		this.logoName = logoName;
	}
	public String getLogoPfad() {
		return logoPfad;
	}
	public void setLogoPfad(String logoPfad) {
		this.logoPfad = logoPfad;
	}
	public String getRh() {
		return rh;
	}
	public void setRh(String rh) {
		this.rh = rh;
	}
	public String getRHzeile0() {
		return RHzeile0;
	}
	public void setRHzeile0(String RHzeile0) {
		this.RHzeile0 = RHzeile0;
	}
	public String getRHzeile1() {
		return RHzeile1;
	}
	public void setRHzeile1(String RHzeile1) {
		this.RHzeile1 = RHzeile1;
	}
	public String getRHzeile2() {
		return RHzeile2;
	}
	public void setRHzeile2(String RHzeile2) {
		this.RHzeile2 = RHzeile2;
	}
	public String getRHzeile3() {
		return RHzeile3;
	}
	public void setRHzeile3(String RHzeile3) {
		this.RHzeile3 = RHzeile3;
	}
	public String getRHzeile4() {
		return RHzeile4;
	}
	public void setRHzeile4(String RHzeile4) {
		this.RHzeile4 = RHzeile4;
	}
	public String getRHzeile5() {
		return RHzeile5;
	}
	public void setRHzeile5(String RHzeile5) {
		this.RHzeile5 = RHzeile5;
	}
	public String getRHzeile6() {
		return RHzeile6;
	}
	public void setRHzeile6(String RHzeile6) {
		this.RHzeile6 = RHzeile6;
	}
	public String getRHzeile7() {
		return RHzeile7;
	}
	public void setRHzeile7(String RHzeile7) {
		this.RHzeile7 = RHzeile7;
	}
	public String getRHzeile8() {
		return RHzeile8;
	}
	public void setRHzeile8(String RHzeile8) {
		this.RHzeile8 = RHzeile8;
	}
	public String getRHzeile9() {
		return RHzeile9;
	}
	public void setRHzeile9(String RHzeile9) {
		this.RHzeile9 = RHzeile9;
	}
	public String getKundennummer() {
		return kundennummer;
	}
	public void setKundennummer(String kundennummer) {
		this.kundennummer = kundennummer;
	}
	public String getKundenName1() {
		return kundenName1;
	}
	public void setKundenName1(String kundenName1) {
		this.kundenName1 = kundenName1;
	}
	public String getKundenName2() {
		return kundenName2;
	}
	public void setKundenName2(String kundenName2) {
		this.kundenName2 = kundenName2;
	}
	public String getKundenStrasse() {
		return kundenStrasse;
	}
	public void setKundenStrasse(String kundenStrasse) {
		this.kundenStrasse = kundenStrasse;
	}
	public String getKundenPlz() {
		return kundenPlz;
	}
	public void setKundenPlz(String kundenPlz) {
		this.kundenPlz = kundenPlz;
	}
	public String getKundenOrt() {
		return kundenOrt;
	}
	public void setKundenOrt(String kundenOrt) {
		this.kundenOrt = kundenOrt;
	}
	public String getKundenLand() {
		return kundenLand;
	}
	public void setKundenLand(String kundenLand) {
		this.kundenLand = kundenLand;
	}
	public String getKundenAnrede() {
		return kundenAnrede;
	}
	public void setKundenAnrede(String kundenAnrede) {
		this.kundenAnrede = kundenAnrede;
	}
	public String getKundenAnsprechpartner() {
		return kundenAnsprechpartner;
	}
	public void setKundenAnsprechpartner(String kundenAnsprechpartner) {
		this.kundenAnsprechpartner = kundenAnsprechpartner;
	}
	public String getKundenMail() {
		return kundenMail;
	}
	public void setKundenMail(String kundenMail) {
		this.kundenMail = kundenMail;
	}
	public String getKundenTelefon() {
		return kundenTelefon;
	}
	public void setKundenTelefon(String kundenTelefon) {
		this.kundenTelefon = kundenTelefon;
	}
	public String getZahlungsmethode() {
		return zahlungsmethode;
	}
	public void setZahlungsmethode(String zahlungsmethode) {
		this.zahlungsmethode = zahlungsmethode;
	}
	public String getBankdatenInhaber() {
		return bankdatenInhaber;
	}
	public void setBankdatenInhaber(String bankdatenInhaber) {
		this.bankdatenInhaber = bankdatenInhaber;
	}
	public String getBankdatenKonto() {
		return bankdatenKonto;
	}
	public void setBankdatenKonto(String bankdatenKonto) {
		this.bankdatenKonto = bankdatenKonto;
	}
	public String getBankdatenBlz() {
		return bankdatenBlz;
	}
	public void setBankdatenBlz(String bankdatenBlz) {
		this.bankdatenBlz = bankdatenBlz;
	}
	public String getBankdatenBank() {
		return bankdatenBank;
	}
	public void setBankdatenBank(String bankdatenBank) {
		this.bankdatenBank = bankdatenBank;
	}
	public String getVerwendungszweck() {
		return verwendungszweck;
	}
	public void setVerwendungszweck(String verwendungszweck) {
		this.verwendungszweck = verwendungszweck;
	}
	/**
	 * Returns the held list itself, so adding to it changes this invoice; RechnungDao relies on
	 * that when it attaches loaded positions.
	 */
	public List getRechnungsPositionen() {
		return rechnungsPositionen;
	}
	/**
	 * Replaces the list reference; positions that RechnungDao adds later go into whatever list is
	 * set here.
	 */
	public void setRechnungsPositionen(List rechnungsPositionen) {
		this.rechnungsPositionen = rechnungsPositionen;
	}
	/**
	 * The amount getters return the held TmBetrag objects, not copies.
	 */
	public TmBetrag getBetragNetto() {
		return betragNetto;
	}
	public void setBetragNetto(TmBetrag betragNetto) {
		this.betragNetto = betragNetto;
	}
	public TmBetrag getBetragMwstSatz() {
		return betragMwstSatz;
	}
	public void setBetragMwstSatz(TmBetrag betragMwstSatz) {
		this.betragMwstSatz = betragMwstSatz;
	}
	public TmBetrag getBetragMwst() {
		return betragMwst;
	}
	public void setBetragMwst(TmBetrag betragMwst) {
		this.betragMwst = betragMwst;
	}
	public TmBetrag getBetragBrutto() {
		return betragBrutto;
	}
	public void setBetragBrutto(TmBetrag betragBrutto) {
		this.betragBrutto = betragBrutto;
	}
	public String getFooter() {
		return footer;
	}
	public void setFooter(String footer) {
		this.footer = footer;
	}
	public int getFooterColAnz() {
		return footerColAnz;
	}
	public void setFooterColAnz(int footerColAnz) {
		this.footerColAnz = footerColAnz;
	}
	public String getFooterCol1() {
		return footerCol1;
	}
	public void setFooterCol1(String footerCol1) {
		this.footerCol1 = footerCol1;
	}
	public String getFooterCol2() {
		return footerCol2;
	}
	public void setFooterCol2(String footerCol2) {
		this.footerCol2 = footerCol2;
	}
	public String getFooterCol3() {
		return footerCol3;
	}
	public void setFooterCol3(String footerCol3) {
		this.footerCol3 = footerCol3;
	}
	public String getFooterCol4() {
		return footerCol4;
	}
	public void setFooterCol4(String footerCol4) {
		this.footerCol4 = footerCol4;
	}
	/**
	 * Each call runs DokumentDto.stringToHtml over the raw field; the stored value stays
	 * unchanged.
	 */
	public String getKundenAnsprechpartner_html() {
		return DokumentDto.stringToHtml(getKundenAnsprechpartner());
	}
	public String getBankdatenInhaber_html() {
		return DokumentDto.stringToHtml(getBankdatenInhaber());
	}
	public String getVerwendungszweck_html() {
		return DokumentDto.stringToHtml(getVerwendungszweck());
	}
}
