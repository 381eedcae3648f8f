/*
 * Holds one row of the OBJEKTE table: six metadata columns plus fifty text columns. The same class
 * serves both an employee and one monthly payslip that points to that employee. Every value is a
 * String, so numbers and composite values arrive already formatted and callers must parse them.
 * Three accessor layers reach the same fields: plain English-named getters and setters, a block of
 * alias names used by the yearly calculators and forms, and a getFeldN/setFeldN pair per column. A
 * write through any layer changes what every other layer reads.
 */
package dordeto.dto;

/**
 * Ein Datensatz der Lohnabrechnung (Tabelle OBJEKTE): Mitarbeiter (OBJ_TYP "M") oder
 * monatliche Abrechnung (OBJ_TYP "A", OBJ_PARENT = OBJ_ID des Mitarbeiters).
 * FELD_1..FELD_50 sind die Eigenschaften in der Reihenfolge unten.
 */
public class AbrechnungDto
{
  /**
   * Stored in objTyp to mark an employee row. The meaning of name, date and year depends on which
   * of the two type values the row carries.
   */
  public static final String TYP_MITARBEITER = "M";
  /**
   * Marks a monthly payslip row. Such a row keeps its employee's objId in objParent, which is the
   * only link between a payslip and its employee.
   */
  public static final String TYP_ABRECHNUNG = "A";

  /**
   * The metadata fields start as empty strings, not null. A fresh instance can therefore be read
   * and concatenated without null checks, until a named setter stores null.
   */
  private String objId = "";
  private String objTyp = "";
  private String objCr = "";
  private String objUpd = "";
  /**
   * Empty on an employee row. On a payslip it has to equal the employee's objId, otherwise no
   * employee owns the payslip.
   */
  private String objParent = "";
  private String objNr = "";

  private String name = ""; // Mitarbeiter: Nachname; Abrechnung: Monat
  private String date = ""; // Mitarbeiter: Vorname; Abrechnung: Datum
  private String year = ""; // Mitarbeiter: Personalnummer; Abrechnung: Jahr
  /**
   * FELD_4 and FELD_5. No alias in the block below reads or writes these two, so only the plain
   * and Feld accessors reach them.
   */
  private String address = "";
  private String companyAddress = "";
  /**
   * FELD_6. It is also read through getBrutto and getSum and written through setSum, so the gross
   * total answers to three names.
   */
  private String gross = "";
  /**
   * Kept as one unsplit string. setAmounts and getAmounts reach the same field, and splitting at
   * the semicolons is left to callers.
   */
  private String grossBreakdown = ""; // Einzelbetraege "a1;a2;a3;a4;a5;E"
  /**
   * setAuszahlung is this field's only alias and no alias getter reads it back. Reading goes
   * through getNetPay or getFeld8.
   */
  private String netPay = ""; // Auszahlungsbetrag = Netto + Zuschuesse
  private String taxClass = "";
  /**
   * getKinderfreibetraege and getFreibetrag both return this field, so the two names always give
   * the same text.
   */
  private String childAllowance = "";
  /**
   * Read under getKinderlos and getPvZuschlag. Both return the same stored text.
   */
  private String childless = "";
  private String state = "";
  private String churchTaxRate = "";
  /**
   * getBeschaeftigungsart, getKorrekturvektor and getPauschalierung all return this whole string
   * unchanged. Each caller splits out the flag it needs.
   */
  private String flags = ""; // "Gleitzone;Minijob;RV-frei"
  private String insurerName = "";
  /**
   * FELD_16. It is read through getUmlagesaetze, getUmlageSaetze and getUmlagen. setUmlagen does
   * not write here; it writes umlagenBetraege.
   */
  private String u1U2Rates = "";
  /**
   * getUmlagePflicht, getInsolvenzgeldumlage and getInsolvenzumlagePflicht all read this one
   * field.
   */
  private String insolvencyLevy = "";
  /**
   * Three alias getters read this field: getGesetzlichVersichert, getKvPflichtig and getSvPflicht.
   */
  private String statutoryInsurance = "";
  private String kvRate = "";
  /**
   * Read as getKvZusatzbeitrag and getZusatzbeitragSatz. setKvZusatzbeitragBetrag stores its value
   * in zusatzbeitrag (FELD_40), a different field.
   */
  private String surcharge = ""; // Zusatzbeitrag in Prozent
  /**
   * Read through getPkvBeitrag, getPrivatKvBeitrag and getKvBeitrag. pvContribution on the next
   * line has the matching three Pv names.
   */
  private String kvContribution = "";
  private String pvContribution = "";
  /**
   * extraInfo and the five description fields, FELD_23 to FELD_28, have no aliases. Only their
   * plain and Feld accessors reach them.
   */
  private String extraInfo = "";
  private String description1 = "";
  private String description2 = "";
  private String description3 = "";
  private String description4 = "";
  private String description5 = "";
  /**
   * From here down, aliases exist only as setters, never as getters. netto, lohnsteuer,
   * kirchensteuer, the four insurance strings and zuschussGesamt have no alias at all.
   */
  private String netto = "";
  private String abzuege = "";
  private String steuern = "";
  /**
   * Written by both setSozialabgabenGesamt and setSvArbeitnehmer. Whichever of the two runs last
   * decides the stored value.
   */
  private String sozialabgaben = "";
  private String lohnsteuer = "";
  private String solidaritaetszuschlag = "";
  private String kirchensteuer = "";
  /**
   * The four parts are stored as one string and never split in this class. The same layout is
   * noted for the three fields that follow.
   */
  private String krankenversicherung = ""; // "an;ag;%an;%ag" (ebenso PV, RV, ALV)
  private String pflegeversicherung = "";
  private String rentenversicherung = "";
  private String arbeitslosenversicherung = "";
  private String zusatzbeitrag = "";
  /**
   * setUmlagen writes here, while getUmlagen reads u1U2Rates. The two U1/U2 values therefore live
   * in different columns depending on the direction.
   */
  private String umlagenBetraege = ""; // U1;U2 als Betraege
  /**
   * Written by both setInsolvenzgeldumlageBetrag and setInsolvenzgeld.
   */
  private String umlageBetrag = ""; // Insolvenzgeldumlage als Betrag
  /**
   * Written through setArbeitgeberGesamt and setArbeitgeberanteil. The later call overwrites the
   * earlier one.
   */
  private String arbeitgeberKosten = "";
  /**
   * setPrivatZuschuesse and setZuschuesse both write this string. zuschussGesamt next to it has no
   * alias.
   */
  private String zuschuss = ""; // Zuschuesse "kv;pv;summe"
  private String zuschussGesamt = "";
  /**
   * setKorrekturBetrag and setUebergangsEntgelt both land here. A calculator calling both keeps
   * only the last value.
   */
  private String bemessungsentgelt = "";
  private String geburtsdatum = ""; // Mitarbeiter
  /**
   * FELD_48 to FELD_50 have no named meaning. Only getFeldN and setFeldN reach them.
   */
  private String feld48 = "";
  private String feld49 = "";
  private String feld50 = "";

  /**
   * The named setters store their argument as given, null included. Only the setFeldN methods turn
   * null into "". A null set here surfaces as null from every alias of that field.
   */
  public String getObjId() { return this.objId; }
  public void setObjId(String objId) { this.objId = objId; }
  public String getObjTyp() { return this.objTyp; }
  public void setObjTyp(String objTyp) { this.objTyp = objTyp; }
  public String getObjCr() { return this.objCr; }
  public void setObjCr(String objCr) { this.objCr = objCr; }
  public String getObjUpd() { return this.objUpd; }
  public void setObjUpd(String objUpd) { this.objUpd = objUpd; }
  public String getObjParent() { return this.objParent; }
  public void setObjParent(String objParent) { this.objParent = objParent; }
  public String getObjNr() { return this.objNr; }
  public void setObjNr(String objNr) { this.objNr = objNr; }
  /**
   * name, date and year hold last name, first name and personnel number on an employee row. On a
   * payslip row they hold month, date and year. The aliases below expose both readings of the same
   * three fields.
   */
  public String getName() { return this.name; }
  public void setName(String name) { this.name = name; }
  public String getDate() { return this.date; }
  public void setDate(String date) { this.date = date; }
  public String getYear() { return this.year; }
  public void setYear(String year) { this.year = year; }
  public String getAddress() { return this.address; }
  public void setAddress(String address) { this.address = address; }
  public String getCompanyAddress() { return this.companyAddress; }
  public void setCompanyAddress(String companyAddress) { this.companyAddress = companyAddress; }
  public String getGross() { return this.gross; }
  public void setGross(String gross) { this.gross = gross; }
  public String getGrossBreakdown() { return this.grossBreakdown; }
  public void setGrossBreakdown(String grossBreakdown) { this.grossBreakdown = grossBreakdown; }
  public String getNetPay() { return this.netPay; }
  public void setNetPay(String netPay) { this.netPay = netPay; }
  public String getTaxClass() { return this.taxClass; }
  public void setTaxClass(String taxClass) { this.taxClass = taxClass; }
  public String getChildAllowance() { return this.childAllowance; }
  public void setChildAllowance(String childAllowance) { this.childAllowance = childAllowance; }
  public String getChildless() { return this.childless; }
  public void setChildless(String childless) { this.childless = childless; }
  public String getState() { return this.state; }
  public void setState(String state) { this.state = state; }
  public String getChurchTaxRate() { return this.churchTaxRate; }
  public void setChurchTaxRate(String churchTaxRate) { this.churchTaxRate = churchTaxRate; }
  public String getFlags() { return this.flags; }
  public void setFlags(String flags) { this.flags = flags; }
  public String getInsurerName() { return this.insurerName; }
  public void setInsurerName(String insurerName) { this.insurerName = insurerName; }
  public String getU1U2Rates() { return this.u1U2Rates; }
  public void setU1U2Rates(String u1U2Rates) { this.u1U2Rates = u1U2Rates; }
  public String getInsolvencyLevy() { return this.insolvencyLevy; }
  public void setInsolvencyLevy(String insolvencyLevy) { this.insolvencyLevy = insolvencyLevy; }
  public String getStatutoryInsurance() { return this.statutoryInsurance; }
  public void setStatutoryInsurance(String statutoryInsurance) { this.statutoryInsurance = statutoryInsurance; }
  public String getKvRate() { return this.kvRate; }
  public void setKvRate(String kvRate) { this.kvRate = kvRate; }
  public String getSurcharge() { return this.surcharge; }
  public void setSurcharge(String surcharge) { this.surcharge = surcharge; }
  public String getKvContribution() { return this.kvContribution; }
  public void setKvContribution(String kvContribution) { this.kvContribution = kvContribution; }
  public String getPvContribution() { return this.pvContribution; }
  public void setPvContribution(String pvContribution) { this.pvContribution = pvContribution; }
  public String getExtraInfo() { return this.extraInfo; }
  public void setExtraInfo(String extraInfo) { this.extraInfo = extraInfo; }
  public String getDescription1() { return this.description1; }
  public void setDescription1(String description1) { this.description1 = description1; }
  public String getDescription2() { return this.description2; }
  public void setDescription2(String description2) { this.description2 = description2; }
  public String getDescription3() { return this.description3; }
  public void setDescription3(String description3) { this.description3 = description3; }
  public String getDescription4() { return this.description4; }
  public void setDescription4(String description4) { this.description4 = description4; }
  public String getDescription5() { return this.description5; }
  public void setDescription5(String description5) { this.description5 = description5; }
  public String getNetto() { return this.netto; }
  public void setNetto(String netto) { this.netto = netto; }
  public String getAbzuege() { return this.abzuege; }
  public void setAbzuege(String abzuege) { this.abzuege = abzuege; }
  public String getSteuern() { return this.steuern; }
  public void setSteuern(String steuern) { this.steuern = steuern; }
  public String getSozialabgaben() { return this.sozialabgaben; }
  public void setSozialabgaben(String sozialabgaben) { this.sozialabgaben = sozialabgaben; }
  public String getLohnsteuer() { return this.lohnsteuer; }
  public void setLohnsteuer(String lohnsteuer) { this.lohnsteuer = lohnsteuer; }
  public String getSolidaritaetszuschlag() { return this.solidaritaetszuschlag; }
  public void setSolidaritaetszuschlag(String solidaritaetszuschlag) { this.solidaritaetszuschlag = solidaritaetszuschlag; }
  public String getKirchensteuer() { return this.kirchensteuer; }
  public void setKirchensteuer(String kirchensteuer) { this.kirchensteuer = kirchensteuer; }
  public String getKrankenversicherung() { return this.krankenversicherung; }
  public void setKrankenversicherung(String krankenversicherung) { this.krankenversicherung = krankenversicherung; }
  public String getPflegeversicherung() { return this.pflegeversicherung; }
  public void setPflegeversicherung(String pflegeversicherung) { this.pflegeversicherung = pflegeversicherung; }
  public String getRentenversicherung() { return this.rentenversicherung; }
  public void setRentenversicherung(String rentenversicherung) { this.rentenversicherung = rentenversicherung; }
  public String getArbeitslosenversicherung() { return this.arbeitslosenversicherung; }
  public void setArbeitslosenversicherung(String arbeitslosenversicherung) { this.arbeitslosenversicherung = arbeitslosenversicherung; }
  public String getZusatzbeitrag() { return this.zusatzbeitrag; }
  public void setZusatzbeitrag(String zusatzbeitrag) { this.zusatzbeitrag = zusatzbeitrag; }
  public String getUmlagenBetraege() { return this.umlagenBetraege; }
  public void setUmlagenBetraege(String umlagenBetraege) { this.umlagenBetraege = umlagenBetraege; }
  public String getUmlageBetrag() { return this.umlageBetrag; }
  public void setUmlageBetrag(String umlageBetrag) { this.umlageBetrag = umlageBetrag; }
  public String getArbeitgeberKosten() { return this.arbeitgeberKosten; }
  public void setArbeitgeberKosten(String arbeitgeberKosten) { this.arbeitgeberKosten = arbeitgeberKosten; }
  public String getZuschuss() { return this.zuschuss; }
  public void setZuschuss(String zuschuss) { this.zuschuss = zuschuss; }
  public String getZuschussGesamt() { return this.zuschussGesamt; }
  public void setZuschussGesamt(String zuschussGesamt) { this.zuschussGesamt = zuschussGesamt; }
  public String getBemessungsentgelt() { return this.bemessungsentgelt; }
  public void setBemessungsentgelt(String bemessungsentgelt) { this.bemessungsentgelt = bemessungsentgelt; }
  public String getGeburtsdatum() { return this.geburtsdatum; }
  public void setGeburtsdatum(String geburtsdatum) { this.geburtsdatum = geburtsdatum; }

  // dieselben Daten unter den Namen der Jahresberechnungen und Masken
  public String getJahr() { return getYear(); }
  /**
   * getJahr, getNummer and getPersonalnummer all return year. On an employee row getJahr yields
   * the personnel number; on a payslip row getPersonalnummer yields the year. Checking objTyp is
   * up to the caller.
   */
  public String getNachname() { return getName(); }
  public String getLastName() { return getName(); }
  public void setLastName(String v) { setName(v); }
  /**
   * getVorname, getBezeichnung and getFirstName all return date. For a payslip that is its date,
   * for an employee the first name.
   */
  public String getVorname() { return getDate(); }
  public String getBezeichnung() { return getDate(); }
  public String getFirstName() { return getDate(); }
  public void setFirstName(String v) { setDate(v); }
  public String getNummer() { return getYear(); }
  /**
   * Returns name. On an employee row it therefore gives the last name, not a month.
   */
  public String getMonat() { return getName(); }
  public String getPersonalnummer() { return getYear(); }
  /**
   * Writes year. On a payslip row this replaces the year.
   */
  public void setPersonalnummer(String v) { setYear(v); }
  public String getBrutto() { return getGross(); }
  public String getSum() { return getGross(); }
  /**
   * setSum writes gross, so getBrutto and getGross see the new total right away.
   */
  public void setSum(String v) { setGross(v); }
  public String getAmounts() { return getGrossBreakdown(); }
  public void setAmounts(String v) { setGrossBreakdown(v); }
  /**
   * The only alias for netPay, and it is a setter only.
   */
  public void setAuszahlung(String v) { setNetPay(v); }
  public String getSteuerklasse() { return getTaxClass(); }
  public String getKinderfreibetraege() { return getChildAllowance(); }
  public String getFreibetrag() { return getChildAllowance(); }
  public String getKinderlos() { return getChildless(); }
  /**
   * Same field as getKinderlos. Both names return identical text.
   */
  public String getPvZuschlag() { return getChildless(); }
  public String getBundesland() { return getState(); }
  public String getKirchensteuerSatz() { return getChurchTaxRate(); }
  public String getBeschaeftigungsart() { return getFlags(); }
  public String getKorrekturvektor() { return getFlags(); }
  /**
   * Three names for FELD_14. Each returns the full semicolon string, not a single flag.
   */
  public String getPauschalierung() { return getFlags(); }
  public String getUmlagesaetze() { return getU1U2Rates(); }
  /**
   * Differs from getUmlagesaetze only in letter case. Both read FELD_16.
   */
  public String getUmlageSaetze() { return getU1U2Rates(); }
  public String getUmlagePflicht() { return getInsolvencyLevy(); }
  public String getInsolvenzgeldumlage() { return getInsolvencyLevy(); }
  public String getInsolvenzumlagePflicht() { return getInsolvencyLevy(); }
  public String getGesetzlichVersichert() { return getStatutoryInsurance(); }
  public String getKvPflichtig() { return getStatutoryInsurance(); }
  /**
   * getKvPflichtig and getSvPflicht read the same field as getGesetzlichVersichert.
   */
  public String getSvPflicht() { return getStatutoryInsurance(); }
  public String getKvSatz() { return getKvRate(); }
  public String getKvBeitragssatz() { return getKvRate(); }
  public String getKvZusatzbeitrag() { return getSurcharge(); }
  /**
   * Same as getKvZusatzbeitrag: both return the rate text in FELD_20.
   */
  public String getZusatzbeitragSatz() { return getSurcharge(); }
  public String getPkvBeitrag() { return getKvContribution(); }
  public String getPrivatKvBeitrag() { return getKvContribution(); }
  /**
   * The Pkv, PrivatKv and plain Kv names all return kvContribution.
   */
  public String getKvBeitrag() { return getKvContribution(); }
  public String getPpvBeitrag() { return getPvContribution(); }
  public String getPrivatPvBeitrag() { return getPvContribution(); }
  /**
   * Three names for pvContribution, mirroring the KV group above.
   */
  public String getPvBeitrag() { return getPvContribution(); }
  public void setAbzuegeGesamt(String v) { setAbzuege(v); }
  public void setSteuernGesamt(String v) { setSteuern(v); }
  public void setSozialabgabenGesamt(String v) { setSozialabgaben(v); }
  /**
   * Same target as setSozialabgabenGesamt. For example, calling that with "500" and then this with
   * "400" leaves "400".
   */
  public void setSvArbeitnehmer(String v) { setSozialabgaben(v); }
  /**
   * Writes solidaritaetszuschlag (FELD_34).
   */
  public void setSoli(String v) { setSolidaritaetszuschlag(v); }
  /**
   * Stores the amount in zusatzbeitrag, not in surcharge where the rate lives.
   */
  public void setKvZusatzbeitragBetrag(String v) { setZusatzbeitrag(v); }
  public void setInsolvenzgeldumlageBetrag(String v) { setUmlageBetrag(v); }
  /**
   * Same field as setInsolvenzgeldumlageBetrag.
   */
  public void setInsolvenzgeld(String v) { setUmlageBetrag(v); }
  public void setArbeitgeberGesamt(String v) { setArbeitgeberKosten(v); }
  /**
   * Same field as setArbeitgeberGesamt.
   */
  public void setArbeitgeberanteil(String v) { setArbeitgeberKosten(v); }
  public void setPrivatZuschuesse(String v) { setZuschuss(v); }
  /**
   * Same field as setPrivatZuschuesse.
   */
  public void setZuschuesse(String v) { setZuschuss(v); }
  public void setKorrekturBetrag(String v) { setBemessungsentgelt(v); }
  /**
   * Same field as setKorrekturBetrag.
   */
  public void setUebergangsEntgelt(String v) { setBemessungsentgelt(v); }
  // 2017 liest unter diesem Namen die Saetze, 2019/2021 schreiben die Betraege
  public String getUmlagen() { return getU1U2Rates(); }
  /**
   * Asymmetric pair: after setUmlagen("x;y"), getUmlagen returns u1U2Rates, not "x;y". The written
   * value is read back through getUmlagenBetraege or getFeld41.
   */
  public void setUmlagen(String v) { setUmlagenBetraege(v); }

  // Spalten FELD_n
  public String getFeld1() { return this.name; }
  /**
   * Each setFeldN maps null to "". For example, setFeld1(null) followed by getName returns "".
   * FELD_1 to FELD_47 follow the field declaration order above.
   */
  public void setFeld1(String v) { this.name = v == null ? "" : v; }
  public String getFeld2() { return this.date; }
  public void setFeld2(String v) { this.date = v == null ? "" : v; }
  public String getFeld3() { return this.year; }
  public void setFeld3(String v) { this.year = v == null ? "" : v; }
  public String getFeld4() { return this.address; }
  public void setFeld4(String v) { this.address = v == null ? "" : v; }
  public String getFeld5() { return this.companyAddress; }
  public void setFeld5(String v) { this.companyAddress = v == null ? "" : v; }
  public String getFeld6() { return this.gross; }
  public void setFeld6(String v) { this.gross = v == null ? "" : v; }
  public String getFeld7() { return this.grossBreakdown; }
  /**
   * FELD_7 is grossBreakdown, the same string that getAmounts returns.
   */
  public void setFeld7(String v) { this.grossBreakdown = v == null ? "" : v; }
  public String getFeld8() { return this.netPay; }
  public void setFeld8(String v) { this.netPay = v == null ? "" : v; }
  public String getFeld9() { return this.taxClass; }
  public void setFeld9(String v) { this.taxClass = v == null ? "" : v; }
  public String getFeld10() { return this.childAllowance; }
  public void setFeld10(String v) { this.childAllowance = v == null ? "" : v; }
  public String getFeld11() { return this.childless; }
  public void setFeld11(String v) { this.childless = v == null ? "" : v; }
  public String getFeld12() { return this.state; }
  public void setFeld12(String v) { this.state = v == null ? "" : v; }
  public String getFeld13() { return this.churchTaxRate; }
  public void setFeld13(String v) { this.churchTaxRate = v == null ? "" : v; }
  public String getFeld14() { return this.flags; }
  /**
   * FELD_14 is the flags string shared by the three flag aliases.
   */
  public void setFeld14(String v) { this.flags = v == null ? "" : v; }
  public String getFeld15() { return this.insurerName; }
  public void setFeld15(String v) { this.insurerName = v == null ? "" : v; }
  public String getFeld16() { return this.u1U2Rates; }
  /**
   * FELD_16 holds the rates that getUmlagen reads.
   */
  public void setFeld16(String v) { this.u1U2Rates = v == null ? "" : v; }
  public String getFeld17() { return this.insolvencyLevy; }
  public void setFeld17(String v) { this.insolvencyLevy = v == null ? "" : v; }
  public String getFeld18() { return this.statutoryInsurance; }
  public void setFeld18(String v) { this.statutoryInsurance = v == null ? "" : v; }
  public String getFeld19() { return this.kvRate; }
  public void setFeld19(String v) { this.kvRate = v == null ? "" : v; }
  public String getFeld20() { return this.surcharge; }
  public void setFeld20(String v) { this.surcharge = v == null ? "" : v; }
  public String getFeld21() { return this.kvContribution; }
  public void setFeld21(String v) { this.kvContribution = v == null ? "" : v; }
  public String getFeld22() { return this.pvContribution; }
  public void setFeld22(String v) { this.pvContribution = v == null ? "" : v; }
  public String getFeld23() { return this.extraInfo; }
  public void setFeld23(String v) { this.extraInfo = v == null ? "" : v; }
  public String getFeld24() { return this.description1; }
  public void setFeld24(String v) { this.description1 = v == null ? "" : v; }
  public String getFeld25() { return this.description2; }
  public void setFeld25(String v) { this.description2 = v == null ? "" : v; }
  public String getFeld26() { return this.description3; }
  public void setFeld26(String v) { this.description3 = v == null ? "" : v; }
  public String getFeld27() { return this.description4; }
  public void setFeld27(String v) { this.description4 = v == null ? "" : v; }
  public String getFeld28() { return this.description5; }
  public void setFeld28(String v) { this.description5 = v == null ? "" : v; }
  public String getFeld29() { return this.netto; }
  public void setFeld29(String v) { this.netto = v == null ? "" : v; }
  public String getFeld30() { return this.abzuege; }
  public void setFeld30(String v) { this.abzuege = v == null ? "" : v; }
  public String getFeld31() { return this.steuern; }
  public void setFeld31(String v) { this.steuern = v == null ? "" : v; }
  public String getFeld32() { return this.sozialabgaben; }
  public void setFeld32(String v) { this.sozialabgaben = v == null ? "" : v; }
  public String getFeld33() { return this.lohnsteuer; }
  public void setFeld33(String v) { this.lohnsteuer = v == null ? "" : v; }
  public String getFeld34() { return this.solidaritaetszuschlag; }
  public void setFeld34(String v) { this.solidaritaetszuschlag = v == null ? "" : v; }
  public String getFeld35() { return this.kirchensteuer; }
  public void setFeld35(String v) { this.kirchensteuer = v == null ? "" : v; }
  public String getFeld36() { return this.krankenversicherung; }
  public void setFeld36(String v) { this.krankenversicherung = v == null ? "" : v; }
  public String getFeld37() { return this.pflegeversicherung; }
  public void setFeld37(String v) { this.pflegeversicherung = v == null ? "" : v; }
  public String getFeld38() { return this.rentenversicherung; }
  public void setFeld38(String v) { this.rentenversicherung = v == null ? "" : v; }
  public String getFeld39() { return this.arbeitslosenversicherung; }
  public void setFeld39(String v) { this.arbeitslosenversicherung = v == null ? "" : v; }
  public String getFeld40() { return this.zusatzbeitrag; }
  public void setFeld40(String v) { this.zusatzbeitrag = v == null ? "" : v; }
  public String getFeld41() { return this.umlagenBetraege; }
  /**
   * FELD_41 is the column setUmlagen fills.
   */
  public void setFeld41(String v) { this.umlagenBetraege = v == null ? "" : v; }
  public String getFeld42() { return this.umlageBetrag; }
  public void setFeld42(String v) { this.umlageBetrag = v == null ? "" : v; }
  public String getFeld43() { return this.arbeitgeberKosten; }
  public void setFeld43(String v) { this.arbeitgeberKosten = v == null ? "" : v; }
  public String getFeld44() { return this.zuschuss; }
  public void setFeld44(String v) { this.zuschuss = v == null ? "" : v; }
  public String getFeld45() { return this.zuschussGesamt; }
  public void setFeld45(String v) { this.zuschussGesamt = v == null ? "" : v; }
  public String getFeld46() { return this.bemessungsentgelt; }
  public void setFeld46(String v) { this.bemessungsentgelt = v == null ? "" : v; }
  public String getFeld47() { return this.geburtsdatum; }
  /**
   * FELD_47 is geburtsdatum, which has no alias.
   */
  public void setFeld47(String v) { this.geburtsdatum = v == null ? "" : v; }
  public String getFeld48() { return this.feld48; }
  /**
   * FELD_48 to FELD_50 are stored in fields of the same names and nowhere else.
   */
  public void setFeld48(String v) { this.feld48 = v == null ? "" : v; }
  public String getFeld49() { return this.feld49; }
  public void setFeld49(String v) { this.feld49 = v == null ? "" : v; }
  public String getFeld50() { return this.feld50; }
  public void setFeld50(String v) { this.feld50 = v == null ? "" : v; }
}
