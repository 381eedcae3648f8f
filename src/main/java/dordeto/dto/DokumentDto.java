/*
 * Holds one document as string fields, a raw list of RechnungspositionDto positions and four
 * TmBetrag amounts, all initialised so that no field starts null. Besides getters and setters, it
 * derives text: the *_html getters pass fields through stringToHtml, and
 * getDocBezOhneSonderzeichen joins docArt and docNummer and reduces the result to ASCII letters,
 * digits and underscores. clone() builds a new DokumentDto and cloneRechnung() a new RechnungDto.
 * Both deep-copy positions and amounts through their clone methods, pass strings by reference, and
 * leave some fields at the target's defaults.
 */
package dordeto.dto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import dordeto.dto.country.Country;

/**
 * Document data with header lines, customer address, positions,
 * amounts and footer columns
 */
public class DokumentDto
{
	private int idDokument = 0;

	private String docArt = "";
	private String rechnungsart = "";
	private String status = "";
	private String docNummer = "";
	private String betreff = "";
	private String datum= "";
	
	private String logoName = "";
	private String logoPfad = "";
	private String internenotiz = "";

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
	
	private String kundennummer = "";
	private String kundenName1 = "";
	private String kundenName2 = "";
	private String kundenStrasse = "";
	private String kundenPlz = "";
	private String kundenOrt = "";
	/**
	 * Unlike the other customer fields, kundenLand starts with the label of Country.DEUTSCHLAND,
	 * read each time an object is constructed.
	 */
	private String kundenLand = Country.DEUTSCHLAND.getLabel();
	private String kundenAnrede = "";
	private String kundenAnsprechpartner = "";
	private String kundenMail = "";
	private String kundenTelefon = "";
	
	private String vorlage = "";
	private String vorlageText1 = "";
	private String vorlageText2 = "";
	
	/**
	 * Every element must be a RechnungspositionDto, because clone() and cloneRechnung() cast each
	 * one and throw ClassCastException otherwise. A null list set through the setter makes both
	 * throw NullPointerException.
	 */
	private List rechnungsPositionen = new ArrayList();
	/**
	 * Each amount starts as its own new TmBetrag. The copy methods call clone() on all four, so
	 * none may be null when copying.
	 */
	private TmBetrag betragNetto 	= new TmBetrag();
	private TmBetrag betragMwstSatz = new TmBetrag();
	private TmBetrag betragMwst 	= new TmBetrag();
	private TmBetrag betragBrutto 	= new TmBetrag();
	
	private String footer = "";
	/**
	 * Defaults to 4, matching the four footer column fields. cloneRechnung() copies it, but
	 * clone() does not, so a clone() copy always has 4.
	 */
	private int footerColAnz = 4;
	private String footerCol1 = "";
	private String footerCol2 = "";
	private String footerCol3 = "";
	private String footerCol4 = "";
	
	public String getRHzeile0() {
		return RHzeile0;
	}
	/**
	 * The parameter differs from the field only in the case of its first letter, so the bare
	 * assignment writes the field; the same holds for all ten RHzeile setters.
	 */
	public void setRHzeile0(String rHzeile0) {
		RHzeile0 = rHzeile0;
	}
	public String getRHzeile1() {
		return RHzeile1;
	}
	public void setRHzeile1(String rHzeile1) {
		RHzeile1 = rHzeile1;
	}
	public String getRHzeile2() {
		return RHzeile2;
	}
	public void setRHzeile2(String rHzeile2) {
		RHzeile2 = rHzeile2;
	}
	public String getRHzeile3() {
		return RHzeile3;
	}
	public void setRHzeile3(String rHzeile3) {
		RHzeile3 = rHzeile3;
	}
	public String getRHzeile4() {
		return RHzeile4;
	}
	public void setRHzeile4(String rHzeile4) {
		RHzeile4 = rHzeile4;
	}
	public String getRHzeile5() {
		return RHzeile5;
	}
	public void setRHzeile5(String rHzeile5) {
		RHzeile5 = rHzeile5;
	}
	public String getRHzeile6() {
		return RHzeile6;
	}
	public void setRHzeile6(String rHzeile6) {
		RHzeile6 = rHzeile6;
	}
	public String getRHzeile7() {
		return RHzeile7;
	}
	public void setRHzeile7(String rHzeile7) {
		RHzeile7 = rHzeile7;
	}
	public String getRHzeile8() {
		return RHzeile8;
	}
	public void setRHzeile8(String rHzeile8) {
		RHzeile8 = rHzeile8;
	}
	public String getRHzeile9() {
		return RHzeile9;
	}
	public void setRHzeile9(String rHzeile9) {
		RHzeile9 = rHzeile9;
	}
	/**
	 * Getters return the held TmBetrag itself and setters store the given reference, so changing a
	 * returned amount changes this document; only the copy methods create separate amounts.
	 */
	public TmBetrag getBetragBrutto() {
		return betragBrutto;
	}
	public void setBetragBrutto(TmBetrag betragBrutto) {
		this.betragBrutto = betragBrutto;
	}
	public TmBetrag getBetragMwst() {
		return betragMwst;
	}
	public void setBetragMwst(TmBetrag betragMwst) {
		this.betragMwst = betragMwst;
	}
	public TmBetrag getBetragMwstSatz() {
		return betragMwstSatz;
	}
	public void setBetragMwstSatz(TmBetrag betragMwstSatz) {
		this.betragMwstSatz = betragMwstSatz;
	}
	public TmBetrag getBetragNetto() {
		return betragNetto;
	}
	public void setBetragNetto(TmBetrag betragNetto) {
		this.betragNetto = betragNetto;
	}
	public String getDatum() {
		return datum;
	}
	public void setDatum(String datum) {
		this.datum = datum;
	}
	public String getDocArt() {
		return docArt;
	}
	public void setDocArt(String docArt) {
		this.docArt = docArt;
	}
	public String getDocNummer() {
		return docNummer;
	}
	public void setDocNummer(String docNummer) {
		this.docNummer = docNummer;
	}
	public String getFooter() {
		return footer;
	}
	public void setFooter(String footer) {
		this.footer = footer;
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
	public String getInternenotiz() {
		return internenotiz;
	}
	public void setInternenotiz(String internenotiz) {
		this.internenotiz = internenotiz;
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
	public String getKundenLand() {
		return kundenLand;
	}
	public void setKundenLand(String kundenLand) {
		this.kundenLand = kundenLand;
	}
	public String getKundenMail() {
		return kundenMail;
	}
	public void setKundenMail(String kundenMail) {
		this.kundenMail = kundenMail;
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
	public String getKundenOrt() {
		return kundenOrt;
	}
	public void setKundenOrt(String kundenOrt) {
		this.kundenOrt = kundenOrt;
	}
	public String getKundenPlz() {
		return kundenPlz;
	}
	public void setKundenPlz(String kundenPlz) {
		this.kundenPlz = kundenPlz;
	}
	public String getKundenStrasse() {
		return kundenStrasse;
	}
	public void setKundenStrasse(String kundenStrasse) {
		this.kundenStrasse = kundenStrasse;
	}
	public String getKundenTelefon() {
		return kundenTelefon;
	}
	public void setKundenTelefon(String kundenTelefon) {
		this.kundenTelefon = kundenTelefon;
	}
	public String getKundennummer() {
		return kundennummer;
	}
	public void setKundennummer(String kundennummer) {
		this.kundennummer = kundennummer;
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
	/**
	 * Returns the live list, not a copy, so adding or removing through it changes this document.
	 * The setter likewise keeps the caller's list object, which stays shared with the caller.
	 */
	public List getRechnungsPositionen() {
		return rechnungsPositionen;
	}
	public void setRechnungsPositionen(List rechnungsPositionen) {
		this.rechnungsPositionen = rechnungsPositionen;
	}
	public String getRh() {
		return rh;
	}
	public void setRh(String rh) {
		this.rh = rh;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getVorlage() {
		return vorlage;
	}
	public void setVorlage(String vorlage) {
		this.vorlage = vorlage;
	}
	public String getVorlageText1() {
		return vorlageText1;
	}
	public void setVorlageText1(String vorlageText1) {
		this.vorlageText1 = vorlageText1;
	}
	public String getVorlageText2() {
		return vorlageText2;
	}
	public void setVorlageText2(String vorlageText2) {
		this.vorlageText2 = vorlageText2;
	}
	
	/**
	 * Converts plain text for HTML in three passes: newlines become "<br />", ampersands become
	 * "&amp;", and tabs become an empty padded span. The inserted markup contains no ampersand, so
	 * the second pass touches only ampersands from the input. Example: "A & B\n\tC" gives "A &amp;
	 * B<br /><span style=\"padding: 0 10px;\"></span>C". All other characters are left as they
	 * are, and a null input throws NullPointerException.
	 */
	public static String stringToHtml(String input)
	{
		String s = "";
		s = input.replace("\n", "<br />");
		s = s.replace("&", "&amp;"); // & fuer XML maskieren
		s = s.replace("\t", "<span style=\"padding: 0 10px;\"></span>");

		return s;
	}

	/**
	 * Each *_html getter reads its field through the getter and converts it with stringToHtml
	 * without changing the stored value; a field set to null makes the call throw
	 * NullPointerException.
	 */
	public String getFooterCol1_html() {
		return stringToHtml(getFooterCol1());
	}
	public String getFooterCol2_html() {
		return stringToHtml(getFooterCol2());
	}
	public String getFooterCol3_html() {
		return stringToHtml(getFooterCol3());
	}
	public String getFooterCol4_html() {
		return stringToHtml(getFooterCol4());
	}
	public String getRHzeile0_html() {
		return stringToHtml(getRHzeile0());
	}
	public String getRHzeile1_html() {
		return stringToHtml(getRHzeile1());
	}
	public String getRHzeile2_html() {
		return stringToHtml(getRHzeile2());
	}
	public String getRHzeile3_html() {
		return stringToHtml(getRHzeile3());
	}
	public String getRHzeile4_html() {
		return stringToHtml(getRHzeile4());
	}
	public String getRHzeile5_html() {
		return stringToHtml(getRHzeile5());
	}
	public String getRHzeile6_html() {
		return stringToHtml(getRHzeile6());
	}
	public String getRHzeile7_html() {
		return stringToHtml(getRHzeile7());
	}
	public String getRHzeile8_html() {
		return stringToHtml(getRHzeile8());
	}
	public String getRHzeile9_html() {
		return stringToHtml(getRHzeile9());
	}
	public int getFooterColAnz() {
		return footerColAnz;
	}
	public void setFooterColAnz(int footerColAnz) {
		this.footerColAnz = footerColAnz;
	}
	public String getKundenName1_html() {
		return stringToHtml(getKundenName1());
	}
	public String getKundenName2_html() {
		return stringToHtml(getKundenName2());
	}
	public String getVorlageText1_html() {
		return stringToHtml(getVorlageText1());
	}
	public String getVorlageText2_html() {
		return stringToHtml(getVorlageText2());
	}
	public String getKundenAnsprechpartner_html() {
		return stringToHtml(getKundenAnsprechpartner());
	}
	
	public String getBetreff() {
		return betreff;
	}
	public void setBetreff(String betreff) {
		this.betreff = betreff;
	}
	public String getRechnungsart() {
		return rechnungsart;
	}
	public void setRechnungsart(String rechnungsart) {
		this.rechnungsart = rechnungsart;
	}
	
	/**
	 * Joins docArt, a space and docNummer, then passes the result through loescheSonderzeichen, so
	 * the space always becomes an underscore. Example: "Gutschrift" and "Ä-12" give "Gutschrift
	 * Ä-12", then "Gutschrift_Ae_12". With both fields empty the result is "_". String
	 * concatenation turns a null field into the text "null", so null fields do not make this fail.
	 */
	public String getDocBezOhneSonderzeichen()
	{
		String bezeichnung = "";
		bezeichnung = getDocArt() + " " + getDocNummer();
		bezeichnung = loescheSonderzeichen(bezeichnung);
		return bezeichnung;
	}
	
	public int getIdDokument() {
		return idDokument;
	}
	public void setIdDokument(int idDokument) {
		this.idDokument = idDokument;
	}
	
	/**
	 * Builds the copy through the constructor instead of super.clone(), so every field not
	 * assigned below keeps its default: idDokument 0, status, docNummer, betreff and datum empty,
	 * and footerColAnz 4. String fields end up referring to the same objects as in this document.
	 */
	public DokumentDto clone()
	{
		DokumentDto dokument = new DokumentDto();
		DokumentDto doc = dokument;

		doc.docArt = docArt;
		doc.rechnungsart = rechnungsart;
		doc.logoName = logoName;
		doc.logoPfad = logoPfad;
		doc.internenotiz = internenotiz;
		doc.rh = rh;
		doc.RHzeile0 = RHzeile0;
		doc.RHzeile1 = RHzeile1;
		doc.RHzeile2 = RHzeile2;
		doc.RHzeile3 = RHzeile3;
		doc.RHzeile4 = RHzeile4;
		doc.RHzeile5 = RHzeile5;
		doc.RHzeile6 = RHzeile6;
		doc.RHzeile7 = RHzeile7;
		doc.RHzeile8 = RHzeile8;
		doc.RHzeile9 = RHzeile9;
		
		doc.kundennummer = kundennummer;
		doc.kundenName1 = kundenName1;
		doc.kundenName2 = kundenName2;
		doc.kundenStrasse = kundenStrasse;
		doc.kundenPlz = kundenPlz;
		doc.kundenOrt = kundenOrt;
		doc.kundenLand = kundenLand;
		doc.kundenAnrede = kundenAnrede;
		doc.kundenAnsprechpartner = kundenAnsprechpartner;
		doc.kundenMail = kundenMail;
		doc.kundenTelefon = kundenTelefon;
		
		doc.vorlage = vorlage;
		doc.vorlageText1 = vorlageText1;
		doc.vorlageText2 = vorlageText2;
		
		// The copy gets a new ArrayList holding the result of RechnungspositionDto.clone() for
		// each position, so adding or removing positions on one document does not affect the
		// other's list.
		List ar = new ArrayList();
		for (Iterator iter = rechnungsPositionen.iterator(); iter.hasNext();)
		{
			RechnungspositionDto temp = ( RechnungspositionDto ) iter.next();
			ar.add ( temp.clone() );
		}
		doc.rechnungsPositionen = ar;
		
		doc.betragNetto 	= betragNetto.clone();
		doc.betragMwstSatz 	= betragMwstSatz.clone();
		doc.betragMwst 		= betragMwst.clone();
		doc.betragBrutto 	= betragBrutto.clone();
		
		doc.footer = footer;
		doc.footerCol1 = footerCol1;
		doc.footerCol2 = footerCol2;
		doc.footerCol3 = footerCol3;
		doc.footerCol4 = footerCol4;

		return doc;
	}
	
	/**
	 * Fills a new RechnungDto through its setters: rechnungsart goes to setRechnungsBezeichnung,
	 * and logo, rh, RHzeile, customer and footer fields plus footerColAnz are copied. docArt,
	 * internenotiz, the vorlage fields, status, docNummer, betreff, datum and idDokument are not
	 * passed on.
	 */
	public RechnungDto cloneRechnung()
	{
		RechnungDto rechnung = new RechnungDto();

		rechnung.setRechnungsBezeichnung(rechnungsart);
		rechnung.setLogoName(logoName);
		rechnung.setLogoPfad(logoPfad);
		rechnung.setRh(rh);
		rechnung.setRHzeile0(RHzeile0);
		rechnung.setRHzeile1(RHzeile1);
		rechnung.setRHzeile2(RHzeile2);
		rechnung.setRHzeile3(RHzeile3);
		rechnung.setRHzeile4(RHzeile4);
		rechnung.setRHzeile5(RHzeile5);
		rechnung.setRHzeile6(RHzeile6);
		rechnung.setRHzeile7(RHzeile7);
		rechnung.setRHzeile8(RHzeile8);
		rechnung.setRHzeile9(RHzeile9);
		
		rechnung.setKundennummer(kundennummer);
		rechnung.setKundenName1(kundenName1);
		rechnung.setKundenName2(kundenName2);
		rechnung.setKundenStrasse(kundenStrasse);
		rechnung.setKundenPlz(kundenPlz);
		rechnung.setKundenOrt(kundenOrt);
		rechnung.setKundenLand(kundenLand);
		rechnung.setKundenAnrede(kundenAnrede);
		rechnung.setKundenAnsprechpartner(kundenAnsprechpartner);
		rechnung.setKundenMail(kundenMail);
		rechnung.setKundenTelefon(kundenTelefon);
		
		// Same element-by-element copy as in clone(): it throws ClassCastException if an element
		// is not a RechnungspositionDto, and the RechnungDto receives a list not shared with this
		// document.
		List ar = new ArrayList();
		for (Iterator iter = rechnungsPositionen.iterator(); iter.hasNext();)
		{
			RechnungspositionDto temp = ( RechnungspositionDto ) iter.next();
			ar.add ( temp.clone() );
		}
		rechnung.setRechnungsPositionen(ar);
		
		rechnung.setBetragNetto 	(betragNetto.clone());
		rechnung.setBetragMwstSatz 	(betragMwstSatz.clone());
		rechnung.setBetragMwst	 	(betragMwst.clone());
		rechnung.setBetragBrutto 	(betragBrutto.clone());
		
		rechnung.setFooter(footer);
		rechnung.setFooterColAnz(footerColAnz);
		rechnung.setFooterCol1(footerCol1);
		rechnung.setFooterCol2(footerCol2);
		rechnung.setFooterCol3(footerCol3);
		rechnung.setFooterCol4(footerCol4);
		
		return rechnung;
	}
	
	/**
	 * First turns ä, ö, ü and their capitals into two-letter pairs and ß into "ss", then keeps
	 * each character found in az and replaces every other one with a single "_". Transliteration
	 * must come first, or umlauts would become underscores. Example: "Größe 3!" becomes "Groesse
	 * 3!" and then "Groesse_3_". Characters such as "é" or a capital sharp s are not
	 * transliterated and become "_".
	 */
	private String loescheSonderzeichen(String nameMitSonderzeichen)
	{
	    String name = "";
	    
        nameMitSonderzeichen = nameMitSonderzeichen.replaceAll("ö", "oe");
        nameMitSonderzeichen = nameMitSonderzeichen.replaceAll("ä", "ae");
        nameMitSonderzeichen = nameMitSonderzeichen.replaceAll("ü", "ue");
        nameMitSonderzeichen = nameMitSonderzeichen.replaceAll("ß", "ss");
        
        nameMitSonderzeichen = nameMitSonderzeichen.replaceAll("Ö", "Oe");
        nameMitSonderzeichen = nameMitSonderzeichen.replaceAll("Ä", "Ae");
        nameMitSonderzeichen = nameMitSonderzeichen.replaceAll("Ü", "Ue");
	
        // az holds the 26 lowercase letters and ten digits followed by their uppercased forms;
        // digits have no case, so they appear twice, and each character is checked by a linear
        // search over all 72 entries.
        String s1 = "abcdefghijklmnopqrstuvwxyz0123456789"; 
        s1 += s1.toUpperCase();
        char[] az = s1.toCharArray();
        
        for (char c : nameMitSonderzeichen.toCharArray())
        {
            boolean addiere = false;
            
            for (char b : az)
            {
                if (c == b)
                {
                    addiere = true;
                    break;
                }
            }
            
            // Each input character yields exactly one output character, so the result is as long
            // as the transliterated text.
            if (addiere)
            {
                name += c;
            }
            else
            {
                name += "_";
            }
        }
        
	    return (name);
	}
}
