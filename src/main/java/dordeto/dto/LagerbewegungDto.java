/*
 * Holds one record of paired Alt and Neu values for quantity, unit, storage places and storage id,
 * together with its creation date and time, article data, gevoid and gevoname, delivery and
 * invoice references, and a differenz field. Everything is a mutable String except the id. Nothing
 * here computes, parses or checks any value.
 */
package dordeto.dto;

public class LagerbewegungDto
{
  /**
   * Starts at -1, so a new object reports -1 until setIdLagerbewegung is called. It is the only
   * int field; all the others are Strings.
   */
  private int idLagerbewegung = -1;
  /**
   * Date and time are kept as two separate Strings in whatever format the caller sets, and nothing
   * here parses them.
   */
  private String createdt = "";
  private String createtime = "";



  /**
   * Article id, number and name are held as text, exactly as they were when set.
   */
  private String artikelid = "";
  private String artikelnummer = "";
  private String artikelname = "";



  /**
   * gevoid and gevoname are stored side by side as an id and name pair, the same way as the
   * article fields.
   */
  private String gevoid = "";
  private String gevoname = "";


  /**
   * The delivery and invoice references each keep both an id and a number as Strings, and either
   * pair can stay empty.
   */
  private String lieferungId = "";
  private String lieferungNummer = "";
  private String rechnungId = "";
  private String rechnungNummer = "";






  /**
   * Quantities are Strings, so any arithmetic on them needs parsing by the caller. The empty
   * default is not a number.
   */
  private String anzahlAlt = "";
  private String einheitAlt = "";

  private String anzahlNeu = "";
  private String einheitNeu = "";



  /**
   * Each side, Alt and Neu, has two storage place values, kept as independent Strings.
   */
  private String lagerplatzAlt = "";
  private String lagerplatz2Alt = "";



  private String lagerplatzNeu = "";
  private String lagerplatz2Neu = "";



  /**
   * The before and after storage ids are Strings here, while LagerDto keeps idLager as an int, so
   * comparing the two requires a conversion.
   */
  private String lageridAlt = "";
  private String lageridNeu = "";



  /**
   * differenz is only stored. No method here derives it from anzahlAlt and anzahlNeu, so it agrees
   * with them only if the caller set it that way.
   */
  private String differenz = "";

  public int getIdLagerbewegung()
  {
    return this.idLagerbewegung;
  }

  public void setIdLagerbewegung(int idLagerbewegung) {
    this.idLagerbewegung = idLagerbewegung;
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

  public String getArtikelid() {
    return this.artikelid;
  }

  public void setArtikelid(String artikelid) {
    this.artikelid = artikelid;
  }

  public String getArtikelnummer() {
    return this.artikelnummer;
  }

  public void setArtikelnummer(String artikelnummer) {
    this.artikelnummer = artikelnummer;
  }

  public String getArtikelname() {
    return this.artikelname;
  }

  public void setArtikelname(String artikelname) {
    this.artikelname = artikelname;
  }

  public String getGevoid() {
    return this.gevoid;
  }

  public void setGevoid(String gevoid) {
    this.gevoid = gevoid;
  }

  public String getGevoname() {
    return this.gevoname;
  }

  public void setGevoname(String gevoname) {
    this.gevoname = gevoname;
  }

  public String getLieferungId() {
    return this.lieferungId;
  }

  public void setLieferungId(String lieferungId) {
    this.lieferungId = lieferungId;
  }

  public String getLieferungNummer() {
    return this.lieferungNummer;
  }

  public void setLieferungNummer(String lieferungNummer) {
    this.lieferungNummer = lieferungNummer;
  }

  public String getRechnungId() {
    return this.rechnungId;
  }

  public void setRechnungId(String rechnungId) {
    this.rechnungId = rechnungId;
  }

  public String getRechnungNummer() {
    return this.rechnungNummer;
  }

  public void setRechnungNummer(String rechnungNummer) {
    this.rechnungNummer = rechnungNummer;
  }

  public String getAnzahlAlt() {
    return this.anzahlAlt;
  }

  public void setAnzahlAlt(String anzahlAlt) {
    this.anzahlAlt = anzahlAlt;
  }

  public String getEinheitAlt() {
    return this.einheitAlt;
  }

  public void setEinheitAlt(String einheitAlt) {
    this.einheitAlt = einheitAlt;
  }

  public String getAnzahlNeu() {
    return this.anzahlNeu;
  }

  public void setAnzahlNeu(String anzahlNeu) {
    this.anzahlNeu = anzahlNeu;
  }

  public String getEinheitNeu() {
    return this.einheitNeu;
  }

  public void setEinheitNeu(String einheitNeu) {
    this.einheitNeu = einheitNeu;
  }

  public String getLagerplatzAlt() {
    return this.lagerplatzAlt;
  }

  public void setLagerplatzAlt(String lagerplatzAlt) {
    this.lagerplatzAlt = lagerplatzAlt;
  }

  public String getLagerplatz2Alt() {
    return this.lagerplatz2Alt;
  }

  public void setLagerplatz2Alt(String lagerplatz2Alt) {
    this.lagerplatz2Alt = lagerplatz2Alt;
  }

  public String getLagerplatzNeu() {
    return this.lagerplatzNeu;
  }

  public void setLagerplatzNeu(String lagerplatzNeu) {
    this.lagerplatzNeu = lagerplatzNeu;
  }

  public String getLagerplatz2Neu() {
    return this.lagerplatz2Neu;
  }

  public void setLagerplatz2Neu(String lagerplatz2Neu) {
    this.lagerplatz2Neu = lagerplatz2Neu;
  }

  public String getLageridAlt() {
    return this.lageridAlt;
  }

  public void setLageridAlt(String lageridAlt) {
    this.lageridAlt = lageridAlt;
  }

  public String getLageridNeu() {
    return this.lageridNeu;
  }

  public void setLageridNeu(String lageridNeu) {
    this.lageridNeu = lageridNeu;
  }

  public String getDifferenz() {
    return this.differenz;
  }

  public void setDifferenz(String differenz) {
    this.differenz = differenz;
  }
}
