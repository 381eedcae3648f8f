/*
 * Holds one delivery record as flat mutable Strings plus an int id. The fields cover timestamps,
 * numbers and dates, payment state, a logo, ten own-address lines, supplier number, name, address
 * and contact lines, two text-template parts, netto and brutto, payment details, a footer with
 * footerbez, footercolanz and four column fields, and erhaltenInLager. Every value is stored
 * exactly as set, and nothing here computes, parses or cross-checks fields, so keeping them
 * consistent is up to the callers.
 */
package dordeto.dto;

public class LieferungDto
{
  /**
   * Starts at -1, so a new object reports -1 until setIdLieferung is called. It is the only int
   * field.
   */
  private int idLieferung = -1;
  /**
   * Creation and update moments are each split into a date String and a time String. Nothing here
   * fills them, and setting a date does not touch its time.
   */
  private String createdt = "";
  private String createtime = "";

  private String updatedt = "";
  private String updatetime = "";

  /**
   * lieferungsart is free text, and no set of allowed values is enforced here.
   */
  private String lieferungsart = "";

  /**
   * nummer and externenummer are separate fields: this object never copies one into the other, and
   * both may stay empty.
   */
  private String nummer = "";

  private String externenummer = "";

  /**
   * lieferdatum, zahlenbis and bezahltam are held as Strings with no format enforced, so ordering
   * or comparing them depends on how callers write them.
   */
  private String lieferdatum = "";

  private String zahlungsstatus = "";

  private String zahlenbis = "";

  private String bezahltam = "";

  /**
   * logoname and logopfad are stored side by side and never checked against each other or against
   * the file system.
   */
  private String logoname = "";

  private String logopfad = "";

  /**
   * meineadrbez sits beside ten numbered meineadr lines, which are separate fields rather than an
   * array. Adding another line therefore means a new field plus its own getter and setter.
   */
  private String meineadrbez = "";

  /**
   * The numbering of this block starts at 0, unlike the supplier address lines, which run from 1
   * to 7.
   */
  private String meineadr0 = "";

  private String meineadr1 = "";

  private String meineadr2 = "";

  private String meineadr3 = "";

  private String meineadr4 = "";

  private String meineadr5 = "";

  private String meineadr6 = "";

  private String meineadr7 = "";

  private String meineadr8 = "";

  private String meineadr9 = "";

  /**
   * internenotiz is one more String, with no length limit imposed here.
   */
  private String internenotiz = "";

  /**
   * status is independent of zahlungsstatus, so changing one leaves the other as it was.
   */
  private String status = "";

  /**
   * liefenrantennr is a String, so numbers with letters or leading zeros keep their exact form.
   */
  private String liefenrantennr = "";

  /**
   * This spelling differs from the neighbouring liefenranten fields, so a search for one spelling
   * misses the other.
   */
  private String lieferantenname = "";

  /**
   * There are seven numbered address lines, each a separate field with its own accessor pair.
   */
  private String liefenrantenadr1 = "";

  private String liefenrantenadr2 = "";

  private String liefenrantenadr3 = "";

  private String liefenrantenadr4 = "";

  private String liefenrantenadr5 = "";

  private String liefenrantenadr6 = "";

  private String liefenrantenadr7 = "";
  /**
   * Salutation, three name lines, phone and mail sit beside the address lines, and nothing ties
   * them to lieferantenname.
   */
  private String liefenrantenanrede = "";
  private String liefenrantenname1 = "";
  private String liefenrantenname2 = "";
  private String liefenrantenname3 = "";
  private String liefenrantentel = "";
  private String liefenrantenmail = "";
  /**
   * The textvorlagebez label and its two text parts are kept as plain Strings.
   */
  private String textvorlagebez = "";
  private String textvorlagetxt1 = "";
  private String textvorlagetxt2 = "";
  /**
   * netto and brutto are Strings, and neither is derived from the other here. A caller that
   * changes one must update the other itself and do any parsing.
   */
  private String netto = "";
  private String brutto = "";

  /**
   * zahlungsmethode, verwendungszweck and geldkonto are free text stored as given.
   */
  private String zahlungsmethode = "";

  private String verwendungszweck = "";

  private String geldkonto = "";

  private String footerbez = "";

  /**
   * footercolanz is a String, not an int, and is never checked against how many of footercol1 to
   * footercol4 are filled.
   */
  private String footercolanz = "";

  private String footercol1 = "";

  private String footercol2 = "";

  private String footercol3 = "";

  private String footercol4 = "";

  /**
   * erhaltenInLager is a String, so matching it against the int idLager of LagerDto needs a
   * conversion.
   */
  private String erhaltenInLager = "";

  public int getIdLieferung()
  {
    return this.idLieferung;
  }

  public void setIdLieferung(int idLieferung) {
    this.idLieferung = idLieferung;
  }

  public String getCreatedt() {
    return this.createdt;
  }

  public void setCreatedt(String createdt) {
    this.createdt = createdt;
  }

  public String getCreatetime() {
    return this.createtime;
  }

  public void setCreatetime(String createtime) {
    this.createtime = createtime;
  }

  /**
   * No method here sets updatedt automatically; it changes only through its setter.
   */
  public String getUpdatedt() {
    return this.updatedt;
  }

  public void setUpdatedt(String updatedt) {
    this.updatedt = updatedt;
  }

  public String getUpdatetime() {
    return this.updatetime;
  }

  public void setUpdatetime(String updatetime) {
    this.updatetime = updatetime;
  }

  public String getLieferungsart() {
    return this.lieferungsart;
  }

  public void setLieferungsart(String lieferungsart) {
    this.lieferungsart = lieferungsart;
  }

  public String getNummer() {
    return this.nummer;
  }

  public void setNummer(String nummer) {
    this.nummer = nummer;
  }

  public String getExternenummer() {
    return this.externenummer;
  }

  public void setExternenummer(String externenummer) {
    this.externenummer = externenummer;
  }

  public String getLieferdatum() {
    return this.lieferdatum;
  }

  public void setLieferdatum(String lieferdatum) {
    this.lieferdatum = lieferdatum;
  }

  public String getZahlungsstatus() {
    return this.zahlungsstatus;
  }

  public void setZahlungsstatus(String zahlungsstatus) {
    this.zahlungsstatus = zahlungsstatus;
  }

  public String getZahlenbis() {
    return this.zahlenbis;
  }

  public void setZahlenbis(String zahlenbis) {
    this.zahlenbis = zahlenbis;
  }

  public String getBezahltam() {
    return this.bezahltam;
  }

  public void setBezahltam(String bezahltam) {
    this.bezahltam = bezahltam;
  }

  public String getLogoname() {
    return this.logoname;
  }

  public void setLogoname(String logoname) {
    this.logoname = logoname;
  }

  public String getLogopfad() {
    return this.logopfad;
  }

  public void setLogopfad(String logopfad) {
    this.logopfad = logopfad;
  }

  public String getMeineadrbez() {
    return this.meineadrbez;
  }

  public void setMeineadrbez(String meineadrbez) {
    this.meineadrbez = meineadrbez;
  }

  public String getMeineadr0() {
    return this.meineadr0;
  }

  public void setMeineadr0(String meineadr0) {
    this.meineadr0 = meineadr0;
  }

  public String getMeineadr1() {
    return this.meineadr1;
  }

  public void setMeineadr1(String meineadr1) {
    this.meineadr1 = meineadr1;
  }

  public String getMeineadr2() {
    return this.meineadr2;
  }

  public void setMeineadr2(String meineadr2) {
    this.meineadr2 = meineadr2;
  }

  public String getMeineadr3() {
    return this.meineadr3;
  }

  public void setMeineadr3(String meineadr3) {
    this.meineadr3 = meineadr3;
  }

  public String getMeineadr4() {
    return this.meineadr4;
  }

  public void setMeineadr4(String meineadr4) {
    this.meineadr4 = meineadr4;
  }

  public String getMeineadr5() {
    return this.meineadr5;
  }

  public void setMeineadr5(String meineadr5) {
    this.meineadr5 = meineadr5;
  }

  public String getMeineadr6() {
    return this.meineadr6;
  }

  public void setMeineadr6(String meineadr6) {
    this.meineadr6 = meineadr6;
  }

  public String getMeineadr7() {
    return this.meineadr7;
  }

  public void setMeineadr7(String meineadr7) {
    this.meineadr7 = meineadr7;
  }

  public String getMeineadr8() {
    return this.meineadr8;
  }

  public void setMeineadr8(String meineadr8) {
    this.meineadr8 = meineadr8;
  }

  public String getMeineadr9() {
    return this.meineadr9;
  }

  public void setMeineadr9(String meineadr9) {
    this.meineadr9 = meineadr9;
  }

  public String getInternenotiz() {
    return this.internenotiz;
  }

  public void setInternenotiz(String internenotiz) {
    this.internenotiz = internenotiz;
  }

  public String getStatus() {
    return this.status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getLiefenrantennr() {
    return this.liefenrantennr;
  }

  public void setLiefenrantennr(String liefenrantennr) {
    this.liefenrantennr = liefenrantennr;
  }

  /**
   * This accessor pair keeps the field's own spelling, unlike getLiefenrantennr above.
   */
  public String getLieferantenname() {
    return this.lieferantenname;
  }

  public void setLieferantenname(String lieferantenname) {
    this.lieferantenname = lieferantenname;
  }

  public String getLiefenrantenadr1() {
    return this.liefenrantenadr1;
  }

  public void setLiefenrantenadr1(String liefenrantenadr1) {
    this.liefenrantenadr1 = liefenrantenadr1;
  }

  public String getLiefenrantenadr2() {
    return this.liefenrantenadr2;
  }

  public void setLiefenrantenadr2(String liefenrantenadr2) {
    this.liefenrantenadr2 = liefenrantenadr2;
  }

  public String getLiefenrantenadr3() {
    return this.liefenrantenadr3;
  }

  public void setLiefenrantenadr3(String liefenrantenadr3) {
    this.liefenrantenadr3 = liefenrantenadr3;
  }

  public String getLiefenrantenadr4() {
    return this.liefenrantenadr4;
  }

  public void setLiefenrantenadr4(String liefenrantenadr4) {
    this.liefenrantenadr4 = liefenrantenadr4;
  }

  public String getLiefenrantenadr5() {
    return this.liefenrantenadr5;
  }

  public void setLiefenrantenadr5(String liefenrantenadr5) {
    this.liefenrantenadr5 = liefenrantenadr5;
  }

  public String getLiefenrantenadr6() {
    return this.liefenrantenadr6;
  }

  public void setLiefenrantenadr6(String liefenrantenadr6) {
    this.liefenrantenadr6 = liefenrantenadr6;
  }

  public String getLiefenrantenadr7() {
    return this.liefenrantenadr7;
  }

  public void setLiefenrantenadr7(String liefenrantenadr7) {
    this.liefenrantenadr7 = liefenrantenadr7;
  }

  public String getLiefenrantenanrede() {
    return this.liefenrantenanrede;
  }

  public void setLiefenrantenanrede(String liefenrantenanrede) {
    this.liefenrantenanrede = liefenrantenanrede;
  }

  public String getLiefenrantenname1() {
    return this.liefenrantenname1;
  }

  public void setLiefenrantenname1(String liefenrantenname1) {
    this.liefenrantenname1 = liefenrantenname1;
  }

  public String getLiefenrantenname2() {
    return this.liefenrantenname2;
  }

  public void setLiefenrantenname2(String liefenrantenname2) {
    this.liefenrantenname2 = liefenrantenname2;
  }

  public String getLiefenrantenname3() {
    return this.liefenrantenname3;
  }

  public void setLiefenrantenname3(String liefenrantenname3) {
    this.liefenrantenname3 = liefenrantenname3;
  }

  public String getTextvorlagebez() {
    return this.textvorlagebez;
  }

  public void setTextvorlagebez(String textvorlagebez) {
    this.textvorlagebez = textvorlagebez;
  }

  public String getTextvorlagetxt1() {
    return this.textvorlagetxt1;
  }

  public void setTextvorlagetxt1(String textvorlagetxt1) {
    this.textvorlagetxt1 = textvorlagetxt1;
  }

  public String getTextvorlagetxt2() {
    return this.textvorlagetxt2;
  }

  public void setTextvorlagetxt2(String textvorlagetxt2) {
    this.textvorlagetxt2 = textvorlagetxt2;
  }

  /**
   * Returns the text exactly as set, so formatting such as decimal separators depends entirely on
   * the caller.
   */
  public String getNetto() {
    return this.netto;
  }

  public void setNetto(String netto) {
    this.netto = netto;
  }

  public String getBrutto() {
    return this.brutto;
  }

  public void setBrutto(String brutto) {
    this.brutto = brutto;
  }

  public String getZahlungsmethode() {
    return this.zahlungsmethode;
  }

  public void setZahlungsmethode(String zahlungsmethode) {
    this.zahlungsmethode = zahlungsmethode;
  }

  public String getVerwendungszweck() {
    return this.verwendungszweck;
  }

  public void setVerwendungszweck(String verwendungszweck) {
    this.verwendungszweck = verwendungszweck;
  }

  public String getGeldkonto() {
    return this.geldkonto;
  }

  public void setGeldkonto(String geldkonto) {
    this.geldkonto = geldkonto;
  }

  public String getFooterbez() {
    return this.footerbez;
  }

  public void setFooterbez(String footerbez) {
    this.footerbez = footerbez;
  }

  /**
   * Returns the text as set, so a caller needing a number must parse it and handle the empty
   * default.
   */
  public String getFootercolanz() {
    return this.footercolanz;
  }

  public void setFootercolanz(String footercolanz) {
    this.footercolanz = footercolanz;
  }

  public String getFootercol1() {
    return this.footercol1;
  }

  public void setFootercol1(String footercol1) {
    this.footercol1 = footercol1;
  }

  public String getFootercol2() {
    return this.footercol2;
  }

  public void setFootercol2(String footercol2) {
    this.footercol2 = footercol2;
  }

  public String getFootercol3() {
    return this.footercol3;
  }

  public void setFootercol3(String footercol3) {
    this.footercol3 = footercol3;
  }

  public String getFootercol4() {
    return this.footercol4;
  }

  public void setFootercol4(String footercol4) {
    this.footercol4 = footercol4;
  }

  /**
   * The accessors for liefenrantentel and liefenrantenmail sit after the footer accessors,
   * although their fields are declared among the other supplier fields.
   */
  public String getLiefenrantentel() {
    return this.liefenrantentel;
  }

  public void setLiefenrantentel(String liefenrantentel) {
    this.liefenrantentel = liefenrantentel;
  }

  public String getLiefenrantenmail() {
    return this.liefenrantenmail;
  }

  public void setLiefenrantenmail(String liefenrantenmail) {
    this.liefenrantenmail = liefenrantenmail;
  }

  /**
   * Returns the empty string on a new object, like every String getter in this class.
   */
  public String getErhaltenInLager() {
    return this.erhaltenInLager;
  }

  public void setErhaltenInLager(String erhaltenInLager) {
    this.erhaltenInLager = erhaltenInLager;
  }
}
