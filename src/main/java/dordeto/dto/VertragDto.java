/*
 * Carries one VertragDto's data as plain fields with getters and setters: type, numbers, dates,
 * billing options, duration, status, cancellation data, amounts, customer and bank details, and a
 * list of positions. Nothing is validated or computed here. Every String field starts empty, and
 * every setter stores the value as given, null included, so a value set to null stays null until
 * it is set again.
 */
package dordeto.dto;

import java.util.ArrayList;
import java.util.List;

public class VertragDto
{
	/**
	 * Starts at -1 until setIdVertrag stores the database number; the id field below is a separate
	 * String.
	 */
	private int idVertrag = -1;									// DB-Nummer intern
	private String id = "";
	private String vertragsart = "";
	private String nummer = "";
	/**
	 * Dates are kept as unparsed strings, so no format or order between them is checked here.
	 */
	private String dtBeginn = "";
	private String dtEnde = "";
	private String dtLast = "";						// letzte abgerechnete Periode
	private String dtNext = "";						// nächste abzurechnende Periode
	/**
	 * These billing fields share names and defaults with the matching fields of VertragsartDto;
	 * this class never copies values between the two.
	 */
	private boolean abrVorbeginn = true;
	/**
	 * abrFreq is an int code whose values are not interpreted anywhere in this class.
	 */
	private int abrFreq = 0;

	private boolean abrNeueRechnung = true;

	/**
	 * abrNeueRart and abrNeueZahlstatus are free strings, empty by default, with no allowed values
	 * checked.
	 */
	private String abrNeueRart = "";
	private String abrNeueZahlstatus = "";
	private boolean abrNeueMail = true;
	private boolean abrNeueLastschrift = true;
	/**
	 * dauerAnz is a String while dauerEinheit is an int code; here they default to "" and 0,
	 * whereas VertragsartDto starts them at "1" and 2.
	 */
	private String dauerAnz = "";
	private int dauerEinheit = 0;
	private boolean autoVerl = true;
	/**
	 * status is a plain int, default 0, and setStatus accepts any value.
	 */
	private int status = 0;
	/**
	 * kuendVormerken, dtKuendZum and kuendGrund are independent; setting one does not fill or
	 * clear the others.
	 */
	private boolean kuendVormerken = false;
	private String dtKuendZum = "";
	private String kuendGrund = "";
	/**
	 * Amounts are strings, unlike the TmBetrag fields of VertragsabrechnungDto, so nothing ties
	 * the four values together or checks that they are numbers.
	 */
	private String betragNetto = "";
	private String betragSatz = "";
	private String betragUst = "";
	private String betragBrutto = "";
	/**
	 * The kunden fields are plain strings on this object; no lookup by kundenNr happens here, so
	 * they change only through their setters.
	 */
	private String kundenNr = "";
	private String kundenEmp1 = "";
	private String kundenEmp2 = "";
	private String kundenStr = "";
	private String kundenPlz = "";
	private String kundenOrt = "";
	private String kundenLand = "";
	private String kundenAnrede = "";
	private String kundenAnsprechpartner = "";
	private String kundenMail = "";
	private String kundenTel = "";
	private String kundenKontoinhaber = "";
	private String kundenIban = "";
	private String kundenBic = "";
	private String kundenBank = "";
	private String kundenMandant = "";
	private String kundenUnterschrift = "";

	/**
	 * Raw List with no element type; each VertragDto gets its own empty list by default.
	 */
	private List positionen = new ArrayList();


	public int getIdVertrag() {return idVertrag;}
	public void setIdVertrag(int v) { idVertrag = v; }

	/**
	 * Returns the live list, so callers that add or remove entries change this object directly.
	 */
	public List getPositionen() {return positionen;}
	/**
	 * Stores the given list itself, so later changes through either reference show in both, and
	 * passing null makes getPositionen return null.
	 */
	public void setPositionen(List l) { positionen = l; }

	public String getId() {return id;}
	public void setId(String v) { id = v; }

	public String getVertragsart() {return vertragsart;}
	public void setVertragsart(String v) { vertragsart = v;}

	public String getNummer() {return nummer;}
	public void setNummer(String v) { this.nummer = v;}

	public String getDtBeginn() {return dtBeginn;}
	public void setDtBeginn(String v) { this.dtBeginn = v;}

	public String getDtEnde() {return dtEnde;}
	public void setDtEnde(String v) { this.dtEnde = v;}

	public String getDtLast() {return dtLast;}
	/**
	 * dtLast and dtNext are set independently; nothing here advances dtNext when dtLast changes.
	 */
	public void setDtLast(String dtLast) {this.dtLast = dtLast;}

	public String getDtNext() {return dtNext;}
	public void setDtNext(String dtNext) {this.dtNext = dtNext;}

	public boolean isAbrVorbeginn() {return abrVorbeginn;}
	public void setAbrVorbeginn(boolean abrVorbeginn) {this.abrVorbeginn = abrVorbeginn;}

	public int getAbrFreq() {return abrFreq;}
	public void setAbrFreq(int abrFreq) {this.abrFreq = abrFreq;}


	public boolean isAbrNeueRechnung() {return abrNeueRechnung;}
	public void setAbrNeueRechnung(boolean v) {this.abrNeueRechnung = v;}

	public String getAbrNeueRart() {return abrNeueRart;}
	public void setAbrNeueRart(String v) {this.abrNeueRart = v;}

	public String getAbrNeueZahlstatus() {return abrNeueZahlstatus;}
	public void setAbrNeueZahlstatus(String v) {this.abrNeueZahlstatus = v;}

	public boolean isAbrNeueMail() {return abrNeueMail;}
	public void setAbrNeueMail(boolean v) {this.abrNeueMail = v;}

	public boolean isAbrNeueLastschrift() {return abrNeueLastschrift;}
	public void setAbrNeueLastschrift(boolean v) {this.abrNeueLastschrift = v;}


	public String getDauerAnz() {return dauerAnz;}
	public void setDauerAnz(String dauerAnz) {this.dauerAnz = dauerAnz;}

	public int getDauerEinheit() {return dauerEinheit;}
	public void setDauerEinheit(int dauerEinheit) {this.dauerEinheit = dauerEinheit;}

	public boolean isAutoVerl() {return autoVerl;}
	public void setAutoVerl(boolean autoVerl) {this.autoVerl = autoVerl;}

	public int getStatus() { return status; }
	public void setStatus(int status) { this.status = status; }

	public boolean isKuendVormerken()
	{
		return kuendVormerken;
	}

	public void setKuendVormerken(boolean kuendVormerken)
	{
		this.kuendVormerken = kuendVormerken;
	}

	public String getDtKuendZum()
	{
		return dtKuendZum;
	}

	public void setDtKuendZum(String dtKuendZum)
	{
		this.dtKuendZum = dtKuendZum;
	}

	public String getKuendGrund()
	{
		return kuendGrund;
	}

	public void setKuendGrund(String kuendGrund)
	{
		this.kuendGrund = kuendGrund;
	}

	public String getBetragNetto()
	{
		return betragNetto;
	}

	public void setBetragNetto(String betragNetto)
	{
		this.betragNetto = betragNetto;
	}

	public String getBetragSatz()
	{
		return betragSatz;
	}

	public void setBetragSatz(String betragSatz)
	{
		this.betragSatz = betragSatz;
	}

	public String getBetragUst()
	{
		return betragUst;
	}

	public void setBetragUst(String betragUst)
	{
		this.betragUst = betragUst;
	}

	public String getBetragBrutto()
	{
		return betragBrutto;
	}

	public void setBetragBrutto(String betragBrutto)
	{
		this.betragBrutto = betragBrutto;
	}
	
	public String getKundenNr() {return kundenNr;}
	public void setKundenNr(String kundenNr) {this.kundenNr = kundenNr;}

	public String getKundenEmp1() {return kundenEmp1;}
	public void setKundenEmp1(String kundenEmp1) {this.kundenEmp1 = kundenEmp1;}

	public String getKundenEmp2() {return kundenEmp2;}
	public void setKundenEmp2(String kundenEmp2) {this.kundenEmp2 = kundenEmp2;}

	public String getKundenStr()
	{
		return kundenStr;
	}

	public void setKundenStr(String s)
	{
		this.kundenStr = s;
	}

	public String getKundenPlz()
	{
		return kundenPlz;
	}

	public void setKundenPlz(String s)
	{
		this.kundenPlz= s;
	}

	public String getKundenOrt()
	{
		return kundenOrt;
	}

	public void setKundenOrt(String s)
	{
		this.kundenOrt = s;
	}

	public String getKundenLand()
	{
		return kundenLand;
	}

	public void setKundenLand(String s)
	{
		this.kundenLand = s;
	}

	public String getKundenAnrede()
	{
		return kundenAnrede;
	}

	public void setKundenAnrede(String s)
	{
		this.kundenAnrede = s;
	}

	public String getKundenAnsprechpartner()
	{
		return kundenAnsprechpartner;
	}

	public void setKundenAnsprechpartner(String kundenAnsprechpartner)
	{
		this.kundenAnsprechpartner = kundenAnsprechpartner;
	}

	public String getKundenMail()
	{
		return kundenMail;
	}

	public void setKundenMail(String s)
	{
		this.kundenMail = s;
	}

	public String getKundenTel()
	{
		return kundenTel;
	}

	public void setKundenTel(String kundenTel)
	{
		this.kundenTel = kundenTel;
	}

	public String getKundenKontoinhaber()
	{
		return kundenKontoinhaber;
	}

	public void setKundenKontoinhaber(String s)
	{
		this.kundenKontoinhaber = s;
	}

	public String getKundenIban()
	{
		return kundenIban;
	}

	public void setKundenIban(String s)
	{
		this.kundenIban = s;
	}

	public String getKundenBic()
	{
		return kundenBic;
	}

	public void setKundenBic(String s)
	{
		this.kundenBic = s;
	}

	public String getKundenBank()
	{
		return kundenBank;
	}

	public void setKundenBank(String s)
	{
		this.kundenBank = s;
	}

	public String getKundenMandant()
	{
		return kundenMandant;
	}

	public void setKundenMandant(String kundenMandant)
	{
		this.kundenMandant = kundenMandant;
	}

	public String getKundenUnterschrift()
	{
		return kundenUnterschrift;
	}

	public void setKundenUnterschrift(String s)
	{
		this.kundenUnterschrift = s;
	}
	
	/**
	 * The string form is just vertragsart, so two objects of the same type print the same, and an
	 * object with an empty type prints as "".
	 */
	public String toString()
	{
		return getVertragsart();
	}
}
