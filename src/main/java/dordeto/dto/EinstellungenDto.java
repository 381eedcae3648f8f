/*
 * Holds the application's settings as plain fields with getters and setters. Most string fields
 * start as empty strings. Six output directories form a group: setting any one of them through its
 * setter also fills every member of the group that is still empty with the same path. Running
 * numbers and prefixes exist in two forms. The overloads that take an AppContext read and write
 * keys beginning with "num." in that context and fall back to the field only when the key is
 * absent. The plain overloads touch only the field. The usage object is the one member created
 * lazily, on first access.
 */
package dordeto.dto;

import dordeto.AppContext;
import dordeto.util.ComboBoxUtil;

/**
 * Die Datenklasse (Speicherpojo) fuer die Konfiguration der Anwendung.
 */
public class EinstellungenDto {
// ---  Formatierungs-Maske fuer die Datumsanzeigen in der GUI -----
   private String formatTmDatum = "";
   private String formatTmZeitLang = "";           // Format zeit mit Sekunden
   private String formatTmZeitKurz = "";           // Format zeit ohne Sekunden
// --- ISO 'language country variant'
   private String lang = "";
   /**
    * Stays null until getUsage is first called. Code inside this class should therefore go through
    * getUsage rather than read the field directly.
    */
   private InstallationManager usage;
// ---  Währungssymbol -----
   private String waehrung = "";
// --- Landeskennung, ISO 2-Buchstaben-Code ---
   private String landIso2="";
// --- Art der Eintragung der Betraegsformatierung ---
   private String tmbetragTsnd = "";
   /**
    * Both tmbetrag strings are stored and returned as raw text by their accessors. Nothing in this
    * class parses or checks them.
    */
   private String tmbetragCent = "";
// ---  Archivierung der Rechnungs-PDF  -----
   private String verzRechnungAlsPdf = "";
// ---  Verzeichnis-Export  -----
   private String verzRechnungenExport = "";
   private String verzAusgabenExport = "";
// ---  Verzeichnis-Auswertungen  -----
   private String verzAuswertungenSaldo = "";
// --- Verzeichnis Logo -----
   private String verzLogo = "";
// ---  Backup-Verzeichnis  -----
   private String verzBackup = "";
// ---  Ausgang-SEPA-Xml  -----
   private String verzSepa = "";
// ---  Export der Rechnungs-PDF  -----
   private String verzRechnungenPdfExport = "";
// ---  Import-Kunden-CSV  -----
   private String verzKundenImport = "";
// ---  Import-Rechnungen-XML  -----
   private String verzRechnungenImport = "";
// ---  Verzeichnis-MietVertr-Vorlagen  -----
   private String verzMvVorl = "";
   /**
    * verzBilder and verzImportXML lie outside the group that updateAlleVerzeichnisse fills. So do
    * verzSepa, verzMvVorl and the import and PDF-export folders above. They stay empty until set
    * directly, and setting them changes no other directory.
    */
   private String verzBilder = "";
   private String verzImportXML = "";
// ---  USt-Satz in Prozent  -----
   private String ustSatz = null;
// ---  Verwendungszweck fuer Rechnung  -----
   private String verwendungszweck = null;
   /**
    * Unlike ustSatz and verwendungszweck just above, which start as null until set, this field has
    * the concrete default "NETTO". getPreisenart returns it unchanged.
    */
   private String preisenart = "NETTO";
// --- Zahl-Status bei neuen Rechnungen
   private String neueRechnungZahlStatus = "offen";
// ---  Geldkonto-Name für Rechnungen  -----
   private String geldkontoRechnungDefault = "";
// ---  Geldkonto-Name für Ausgaben  -----
   private String geldkontoAusgabeDefault = "";
// ---  Betrag Ausgabe 1 ----
   private String ausgabenBetr1 = "150,01";
// ---  Betrag Ausgabe 2 ----
   private String ausgabenBetr2 = "410,01";
   private String dieseVersionWirdAktualisiert = "";
// ---  Verweis zum letzten RechnungsNr
   private int lastRechnungsNr = 1000;
// ---  Verweis zum letzten KunNr -----
   private int maxKundenNr = 1000;
// ---  Verweis zum letzten AusgNr -----
   private int lastAusgabenNr = 1000;
// ---  Verweis zum letzten DokNr -----
   private int lastDokumentNr = 1000;
// ---  Verweis zum letzten VertragsNr -----
   private int lastVertragNr = 1000;
// ---  Verweis zum letzten Vertrags-Abr-Nr -----
   private int lastVertragsabrNr = 1000;
// ---  Verweis zum letzten ZeId -----
   private int lastZeId = 1000;
// ---  Verweis zum letzten MV-Id -----
   private int lastMvId = 1000;

// ---  Praefix-Rechnungen  -----
   private String praefixRechnung = "";
// ---  Praefix-Ausgang  -----
   private String praefixAusgaben = "";
// ---  Praefix-Dokumente  -----
   private String praefixDokument = "";
// ---  Praefix-Kunden  -----
   private String praefixKunden = "K";
// --- Prefix Verträge -----
   private String praefixVertrag = "";
// --- SEPA-Daten
   private String sepaName = "";
   /**
    * The SEPA values are held as free text. This class runs no format check on IBAN, BIC or
    * sepaGlaebigerid.
    */
   private String sepaIBAN = "";
   private String sepaBIC = "";
   private String sepaGlaebigerid = "";
// ---  Zuletzt verwendeter Dokumententyp -----
   private String lastDokumentenTyp = "";
// ---  Sortierkriterien  -----
   private int sortierung1 = 0;
   /**
    * Twelve pairs follow, each an int sortierungN with a boolean sortierungNr flag. Their defaults
    * differ: sortierung2r starts true, sortierung3 starts at 1 and sortierung4 at 4. Every other
    * int starts at 0 and every other flag at false.
    */
   private boolean sortierung1r = false; // reverse
   private int sortierung2 = 0;
   private boolean sortierung2r = true;
   private int sortierung3 = 1;
   private boolean sortierung3r = false;
   private int sortierung4 = 4;
   private boolean sortierung4r = false;
   private int sortierung5 = 0;
   private boolean sortierung5r = false;
   private int sortierung6 = 0;
   private boolean sortierung6r = false;
   private int sortierung7 = 0;
   private boolean sortierung7r = false;
   private int sortierung8 = 0;
   private boolean sortierung8r = false;
   private int sortierung9 = 0;
   private boolean sortierung9r = false;
   private int sortierung10 = 0;
   private boolean sortierung10r = false;
   private int sortierung11 = 0;
   private boolean sortierung11r = false;
   private int sortierung12 = 0;
   private boolean sortierung12r = false;
// ---  Eine neue Rechnung wird sofort in die Eingabemaske geladen -----
   private boolean showRechnungEingabeOnOpen = false;
// ---  Korrekturzahl fuer XY-Platzierungen von Dialogen
   private int dialogAbstand = 50;
// --- Skalierungsfaktor
   private TmBetrag scale = new TmBetrag(1L);
// --- Spaltennamen für die Aufstellung in PDFs
   private String spalteBeschreibung = "";
   private String spalteFaktor = "";
   private String spaltePreis = "";
   private String spalteBetrag = "";

// --- Rechnungssteller Merkmal -----
   private boolean zugfred = false;
   /**
    * The zugfred strings have no link to the zugfred flag inside this class. Each setter stores
    * its value whether or not the flag is set.
    */
   private String zugfredOrgname = "";
   private String zugfredStr = "";
   private String zugfredPlz = "";
   private String zugfredOrt = "";
   private String zugfredLand = "";
   private String zugfredTaxId = "";
   private String zugfredVatId = "";
/* *****************************************************************************
 * Setzt alle noch leeren Verzeichnisse auf den gegebenen Pfad.
 *
 * @param dokPfad
 */
   private void updateAlleVerzeichnisse (String dokPfad) {
      
      // Each of the six fields is checked on its own, so only the empty ones change. Example: with
      // verzLogo "/a" and the rest empty, setVerzBackup("/b") leaves verzLogo at "/a" and sets the
      // other five to "/b".
      if (verzRechnungAlsPdf.isEmpty ()) {
            this.verzRechnungAlsPdf = dokPfad;
      }
      
      // isEmpty is called on the field itself, so a field holding null makes this method throw
      // NullPointerException. Passing null as dokPfad copies null into every still-empty field, so
      // the six setters expect non-null paths.
      if (verzRechnungenExport.isEmpty ()) {
         verzRechnungenExport = dokPfad;
      }

      if (verzAusgabenExport.isEmpty ()) {
         verzAusgabenExport = dokPfad;
      }
      
      if (verzAuswertungenSaldo.isEmpty ()) {
         verzAuswertungenSaldo = dokPfad;
      }
      if (verzLogo.isEmpty ()) {
         verzLogo = dokPfad;
      }
      
      if (verzBackup.isEmpty ()) {
         verzBackup = dokPfad;
      }
      
   }
   /**
    * Reads the same field as getWaehrung, so only one stored currency value exists behind both
    * getters.
    */
   public String getWaehrungZeichen () {return waehrung;}
   public String getVerzAusgabenExport () {return verzAusgabenExport;}
   /**
    * Assigns its own field first, then fills the other empty directories; its own field is already
    * set, so the fill leaves it alone. Passing an empty string stores it but has no further
    * effect, since the fill copies "" into fields that are already "".
    */
   public void setVerzAusgabenExport (String verzAusgabenExport) {
      this.verzAusgabenExport = verzAusgabenExport;
      updateAlleVerzeichnisse (verzAusgabenExport);
   }
   public String getVerzRechnungAlsPdf () {return verzRechnungAlsPdf;}
   public String getLastDokumentenTyp () {return lastDokumentenTyp;}
   /**
    * Despite the parameter name, the value goes into lastDokumentenTyp and is read back by
    * getLastDokumentenTyp.
    */
   public void setLastDokumentenTyp (String lastDokumentPfad) {
      this.lastDokumentenTyp = lastDokumentPfad;
   }
   public void setVerzRechnungAlsPdf (String verzRechnungAlsPdf) {
      this.verzRechnungAlsPdf = verzRechnungAlsPdf;
      updateAlleVerzeichnisse (verzRechnungAlsPdf);
   }
   public String getVerzRechnungenExport () {return verzRechnungenExport;}
   public String getAusgabenBetr1 () {return ausgabenBetr1;}
   public void setAusgabenBetr1 (String betr1) {ausgabenBetr1 = betr1;}
   public String getAusgabenBetr2 () {return ausgabenBetr2;}
   public void setAusgabenBetr2 (String betr2) {ausgabenBetr2 = betr2;}

   public void setVerzRechnungenExport (String verzRechnungenExport) {
      this.verzRechnungenExport = verzRechnungenExport;
      // All six grouped setters share the fill, so the first non-empty directory set on a fresh
      // object becomes the default for the rest. Example: setVerzRechnungenExport("/r") on a new
      // instance sets all six grouped fields to "/r".
      updateAlleVerzeichnisse (verzRechnungenExport);
   }
   public String getVerzAuswertungenSaldo () {return verzAuswertungenSaldo;}
   public String getVerzBilder () {return verzBilder;}
   /**
    * Not part of the fill group. Setting verzBilder changes no other directory, and no other
    * setter writes it.
    */
   public void setVerzBilder (String imageFolder) {
      this.verzBilder = imageFolder;
   }
   public void setVerzAuswertungenSaldo (String verzAuswertungenSaldo) {
      this.verzAuswertungenSaldo = verzAuswertungenSaldo;
      updateAlleVerzeichnisse (verzAuswertungenSaldo);
   }
   public String getVerzLogo () {return verzLogo;}
   public void setVerzLogo (String verzLogo) {
      this.verzLogo = verzLogo;
      updateAlleVerzeichnisse (verzLogo);
   }
   public String getVerzBackup () {return verzBackup;}
   public void setVerzBackup (String verzBackup) {
      this.verzBackup = verzBackup;
      updateAlleVerzeichnisse (verzBackup);
   }
   /** Der Startzaehler dieser Installation (DATA009); wird beim ersten Abruf gezaehlt. */
   public InstallationManager getUsage () {
      // The first call creates the InstallationManager, and later calls return that same instance.
      // No setter replaces it.
      if (usage == null) {
         usage = new InstallationManager ();
      }
      return usage;
   }
   public String getUstSatz () {return ustSatz;}
   /**
    * Stored as text and null by default. There is no parsing or range check here, so a value such
    * as "19" is kept exactly as given.
    */
   public void setUstSatz (String pct) {ustSatz = pct;}

   public String getVerzKundenImport () {return verzKundenImport;}
   public void setVerzKundenImport (String verzKundenImport) {
      this.verzKundenImport = verzKundenImport;
   }

   /**
    * The context value under "num.kunde.nr" takes precedence. Only when appContext.get returns
    * null is the field maxKundenNr, default 1000, used. A present value goes to
    * ComboBoxUtil.parseOrDefault with 0 as the fallback argument, so an existing key never falls
    * back to the field. appContext must not be null, since get is called on it directly.
    */
   public int getMaxKundenNr (AppContext appContext) {
      String value;
      if ((value = appContext.get ("num.kunde.nr")) != null) {
         return ComboBoxUtil.parseOrDefault (value, 0);
      } else {
         return maxKundenNr;
      }
   }

   /**
    * Writes only to the context, as decimal text: 1042 becomes "1042". The field maxKundenNr is
    * not touched, so getMaxKundenNr() without a context keeps returning its old value.
    */
   public void setMaxKundenNr (AppContext appContext, int kunNr) {
      appContext.set ("num.kunde.nr", ""+kunNr);
   }

   public String getVerzRechnungenImport () {return verzRechnungenImport;}
   public void setVerzRechnungenImport (String verzRechnungenImport) {
      this.verzRechnungenImport = verzRechnungenImport;
   }

   public String getVerzRechnungenPdfExport () {return verzRechnungenPdfExport;}
   public void setVerzRechnungenPdfExport (String verzRechnungenPdfExport) {
      this.verzRechnungenPdfExport = verzRechnungenPdfExport;
   }

   /**
    * Same lookup as getMaxKundenNr(AppContext), with key "num.rechnung.nr" and lastRechnungsNr as
    * the fallback field.
    */
   public int getLastRechnungsNr (AppContext appContext) {
      String value;
      if ((value = appContext.get ("num.rechnung.nr")) != null) {
         return ComboBoxUtil.parseOrDefault (value, 0);
      } else {
         return lastRechnungsNr;
      }
   }
   /**
    * Writes only the context key, so the field lastRechnungsNr and the plain getter are
    * unaffected.
    */
   public void setLastRechnungsNr (AppContext appContext, int num) {
      appContext.set ("num.rechnung.nr", ""+num);
   }


   /**
    * Key "num.dokument.nr"; the fallback field lastDokumentNr defaults to 1000.
    */
   public int getLastDokumentNr (AppContext appContext) {
      String value;
      if ((value = appContext.get ("num.dokument.nr")) != null) {
         return ComboBoxUtil.parseOrDefault (value, 0);
      } else {
         return lastDokumentNr;
      }
   }
   public void setLastDokumentNr (AppContext appContext, int newNum) {
      appContext.set ("num.dokument.nr", ""+newNum);
   }
   
   /**
    * Key "num.vertrag.nr"; the fallback field lastVertragNr defaults to 1000.
    */
   public int getLastVertragNr (AppContext appContext) {
      String value;
      if ((value = appContext.get ("num.vertrag.nr")) != null) {
         return ComboBoxUtil.parseOrDefault (value, 0);
      } else {
         return lastVertragNr;
      }
   }
   public void setLastVertragNr (AppContext appContext, int newNum) {
      appContext.set ("num.vertrag.nr", ""+newNum);
   }
   
   /**
    * Prefix getters return the context string as is, without parsing. An empty string stored under
    * "num.vertrag.pr" therefore wins over the field. Only a null result falls back to
    * praefixVertrag, default "".
    */
   public String getPraefixVertrag (AppContext appContext) {
      String value;
      if ((value = appContext.get ("num.vertrag.pr")) != null) {
         return value;
      } else {
         return praefixVertrag;
      }
   }
   /**
    * Passes praefix through unchanged. setPraefixAusgaben(AppContext, String) instead converts its
    * argument with string concatenation.
    */
   public void setPraefixVertrag (AppContext appContext, String praefix) {
      appContext.set ("num.vertrag.pr", praefix);
   }

   public String getPreisenart () {return preisenart;}
   public void setPreisenart (String preisenart) {
      this.preisenart = preisenart;
   }

   public String getWaehrung () {return waehrung;}
   public void setWaehrung (String waehrung) {
      this.waehrung = waehrung;
   }

   public String getLang () {return lang;}
   public void setLang (String lang) {
      this.lang = lang;
   }

   /**
    * The fallback field praefixKunden defaults to "K", the only prefix field with a non-empty
    * default.
    */
   public String getPraefixKunden (AppContext appContext) {
      String value;
      if ((value = appContext.get ("num.kunde.pr")) != null) {
         return value;
      } else {
         return praefixKunden;
      }
   }
   public void setPraefixKunden (AppContext appContext, String praefix) {
      appContext.set ("num.kunde.pr", praefix);
   }

   /**
    * Key "num.rechnung.pr"; the fallback is praefixRechnung, default "".
    */
   public String getPraefixRechnung (AppContext appContext) {
      String value;
      if ((value = appContext.get ("num.rechnung.pr")) != null) {
         return value;
      } else {
         return praefixRechnung;
      }
   }
   public void setPraefixRechnung (AppContext appContext, String praefix) {
      appContext.set ("num.rechnung.pr", praefix);
   }

   /**
    * Key "num.dokument.pr"; the fallback is praefixDokument, default "".
    */
   public String getPraefixDokument (AppContext appContext) {
      String value;
      if ((value = appContext.get ("num.dokument.pr")) != null) {
         return value;
      } else {
         return praefixDokument;
      }
   }
   public void setPraefixDokument (AppContext appContext, String praefix) {
      appContext.set ("num.dokument.pr", praefix);
   }
   /**
    * Key "num.ze.nr"; the fallback field lastZeId defaults to 1000.
    */
   public int getLastZeId (AppContext appContext) {
      String value;
      if ((value = appContext.get ("num.ze.nr")) != null) {
         return ComboBoxUtil.parseOrDefault (value, 0);
      } else {
         return lastZeId;
      }
   }
   public void setLastZeId (AppContext appContext, int newZeId) {
      appContext.set ("num.ze.nr", ""+newZeId);
   }
   public int getLastMvId (AppContext appContext) {
      String value;
      if ((value = appContext.get ("num.mv.nr")) != null) {
         return ComboBoxUtil.parseOrDefault (value, 0);
      } else {
         return lastMvId;
      }
   }
   /**
    * The parameter is named newZeId, but it is written under "num.mv.nr", the key read by
    * getLastMvId(AppContext).
    */
   public void setLastMvId (AppContext appContext, int newZeId) {
      appContext.set ("num.mv.nr", ""+newZeId);
   }

   public boolean isZugfred () {return zugfred;}
   public void setZugfred (boolean zugfred) {
      this.zugfred = zugfred;
   }
   public String getZugfredOrgname () {return zugfredOrgname;}
   public void setZugfredOrgname (String zugfredOrgname) {
      this.zugfredOrgname = zugfredOrgname;
   }
   public String getZugfredStr () {return zugfredStr;}
   public void setZugfredStr (String zugfredStr) {
      this.zugfredStr = zugfredStr;
   }
   public String getZugfredPlz () {return zugfredPlz;}
   public void setZugfredPlz (String zugfredPlz) {
      this.zugfredPlz = zugfredPlz;
   }
   public String getLandIso2 () {return landIso2;}
   public void setLandIso2 (String landIso2) {
      this.landIso2 = landIso2;
   }
   public String getZugfredOrt () {return zugfredOrt;}
   public void setZugfredOrt (String zugfredOrt) {
      this.zugfredOrt = zugfredOrt;
   }
   public String getZugfredLand () {return zugfredLand;}
   public void setZugfredLand (String zugfredLand) {
      this.zugfredLand = zugfredLand;
   }
   public String getZugfredTaxId () {return zugfredTaxId;}
   public void setZugfredTaxId (String zugfredTaxId) {
      this.zugfredTaxId = zugfredTaxId;
   }
   public String getZugfredVatId () {return zugfredVatId;}
   public void setZugfredVatId (String zugfredVatId) {
      this.zugfredVatId = zugfredVatId;
   }

   public String getVerzMvVorl () {return verzMvVorl;}
   public void setVerzMvVorl (String verzMvVorl) {
      this.verzMvVorl = verzMvVorl;
   }

   public String getGeldkontoAusgabeDefault () {return geldkontoAusgabeDefault;}
   public void setGeldkontoAusgabeDefault (String gkontoName) {
      geldkontoAusgabeDefault = gkontoName;
   }
   
   public String getGeldkontoRechnungDefault () {return geldkontoRechnungDefault;}
   public void setGeldkontoRechnungDefault (String gkontoName) {
      geldkontoRechnungDefault = gkontoName;
   }

   public String getDieseVersionWirdAktualisiert () {return dieseVersionWirdAktualisiert;}
   public void setDieseVersionWirdAktualisiert (String dieseVersionWirdAktualisiert) {
      this.dieseVersionWirdAktualisiert = dieseVersionWirdAktualisiert;
   }

   public String getNeueRechnungZahlStatus () {return neueRechnungZahlStatus;}
   public void setNeueRechnungZahlStatus (String status) {
      neueRechnungZahlStatus = status;
   }
   /**
    * Key "num.ausgabe.nr"; the fallback field lastAusgabenNr defaults to 1000.
    */
   public int getLastAusgabenNr (AppContext appContext) {
      String value;
      if ((value = appContext.get ("num.ausgabe.nr")) != null) {
         return ComboBoxUtil.parseOrDefault (value, 0);
      } else {
         return lastAusgabenNr;
      }
   }

   public void setLastAusgabenNr (AppContext appContext, int num) {
      appContext.set ("num.ausgabe.nr", ""+ num);
   }

   public String getPraefixAusgaben (AppContext appContext) {
      String value;
      if ((value = appContext.get ("num.ausgabe.pr")) != null) {
         return value;
      } else {
         return praefixAusgaben;
      }
   }
   /**
    * The concatenation with "" turns a null praefix into the four-letter text "null". The context
    * therefore receives that text rather than a null reference.
    */
   public void setPraefixAusgaben (AppContext appContext, String praefix) {
      appContext.set ("num.ausgabe.pr", ""+ praefix);
   }

   /**
    * Each sortierung accessor pair only copies the value. Any int and either flag value is
    * accepted without a check against other settings.
    */
   public int getSortierung1 () {return sortierung1;}
   public void setSortierung1 (int sort) {sortierung1 = sort;}

   public boolean isSortierung1r () {return sortierung1r;}
   public void setSortierung1r (boolean rever) {sortierung1r = rever;}

   public int getSortierung2 () {return sortierung2;}
   public void setSortierung2 (int sort) {sortierung2 = sort;}

   public boolean isSortierung2r () {return sortierung2r;}
   public void setSortierung2r (boolean rever) {sortierung2r = rever;}

   public int getSortierung3 () {return sortierung3;}
   public void setSortierung3 (int sort) {sortierung3 = sort;}

   public boolean isSortierung3r () {return sortierung3r;}
   public void setSortierung3r (boolean rever) {sortierung3r = rever;}

   public int getSortierung4 () {return sortierung4;}
   public void setSortierung4 (int sort) {sortierung4 = sort;}

   public boolean isSortierung4r () {return sortierung4r;}
   public void setSortierung4r (boolean rever) {sortierung4r = rever;}

   public int getSortierung5 () {return sortierung5;}
   public void setSortierung5 (int sort) {sortierung5 = sort;}

   public boolean isSortierung5r () {return sortierung5r;}
   public void setSortierung5r (boolean rever) {sortierung5r = rever;}

   public int getSortierung6 () {return sortierung6;}
   public void setSortierung6 (int sort) {sortierung6 = sort;}

   public boolean isSortierung6r () {return sortierung6r;}
   public void setSortierung6r (boolean rever) {sortierung6r = rever;}

   public int getSortierung7 () {return sortierung7;}
   public void setSortierung7 (int sort) {sortierung7 = sort;}

   public boolean isSortierung7r () {return sortierung7r;}
   public void setSortierung7r (boolean rever) {sortierung7r = rever;}

   public int getSortierung8 () {return sortierung8;}
   public void setSortierung8 (int sort) {sortierung8 = sort;}

   public boolean isSortierung8r () {return sortierung8r;}
   public void setSortierung8r (boolean rever) {sortierung8r = rever;}
   
   public int getSortierung9 () {return sortierung9;}
   public void setSortierung9 (int sort) {sortierung9 = sort;}

   public boolean isSortierung9r () {return sortierung9r;}
   public void setSortierung9r (boolean rever) {sortierung9r = rever;}

   public int getSortierung10 () {return sortierung10;}
   public void setSortierung10 (int sort) {sortierung10 = sort;}

   public boolean isSortierung10r () {return sortierung10r;}
   public void setSortierung10r (boolean rever) {sortierung10r = rever;}

   public int getSortierung11 () {return sortierung11;}
   public void setSortierung11 (int sort) {sortierung11 = sort;}

   public boolean isSortierung11r () {return sortierung11r;}
   public void setSortierung11r (boolean rever) {sortierung11r = rever;}

   public int getSortierung12 () {return sortierung12;}
   public void setSortierung12 (int sort) {sortierung12 = sort;}

   public boolean isSortierung12r () {return sortierung12r;}
   public void setSortierung12r (boolean rever) {sortierung12r = rever;}

   public boolean isShowRechnungEingabeOnOpen () {return showRechnungEingabeOnOpen;}
   public void setShowRechnungEingabeOnOpen (boolean showRechnungEingabeOnOpen) {
      this.showRechnungEingabeOnOpen = showRechnungEingabeOnOpen;
   }

   /**
    * verwendungszweck starts as null, so this getter returns null until a value is set.
    */
   public String getVerwendungszweck () {return verwendungszweck;}
   public void setVerwendungszweck (String verwendungszweck) {
      this.verwendungszweck = verwendungszweck;
   }

   /**
    * The three format strings default to "" and are returned as stored; this class applies none of
    * them.
    */
   public String getFormatTmDatum () {return formatTmDatum;}
   public void setFormatTmDatum (String formatTmDatum) {
      this.formatTmDatum = formatTmDatum;
   }

   public String getFormatTmZeitLang () {return formatTmZeitLang;}
   public void setFormatTmZeitLang (String format) {
      this.formatTmZeitLang = format;
   }

   public String getFormatTmZeitKurz () {return formatTmZeitKurz;}
   public void setFormatTmZeitKurz (String format) {
      this.formatTmZeitKurz = format;
   }

   /**
    * The four column headings default to "" and are stored as given, with no check for empty text.
    */
   public String getSpalteBeschreibung () {return spalteBeschreibung;}
   public void setSpalteBeschreibung (String spalteBeschreibung) {
      this.spalteBeschreibung = spalteBeschreibung;
   }

   public String getSpalteFaktor () {return spalteFaktor;}
   public void setSpalteFaktor (String spalteFaktor) {
      this.spalteFaktor = spalteFaktor;
   }

   public String getSpaltePreis () {return spaltePreis;}
   public void setSpaltePreis (String spaltePreis) {
      this.spaltePreis = spaltePreis;
   }

   public String getSpalteBetrag () {return spalteBetrag;}
   public void setSpalteBetrag (String spalteBetrag) {
      this.spalteBetrag = spalteBetrag;
   }

   /**
    * Key "num.vertrag.abr.nr"; the fallback field lastVertragsabrNr defaults to 1000.
    */
   public int getLastVertragsabrNr (AppContext appContext) {
      String value;
      if ((value = appContext.get ("num.vertrag.abr.nr")) != null) {
         return ComboBoxUtil.parseOrDefault (value, 0);
      } else {
         return lastVertragsabrNr;
      }
   }

   /**
    * Writes only the context key, leaving the field lastVertragsabrNr unchanged.
    */
   public void setLastVertragsabrNr (AppContext appContext, int num) {
      appContext.set ("num.vertrag.abr.nr",""+num);
   }

   public String getSepaName () {return sepaName;}
   public void setSepaName (String sepaName) {
      this.sepaName = sepaName;
   }

   public String getSepaIBAN () {return sepaIBAN;}
   public void setSepaIBAN (String sepaIBAN) {
      this.sepaIBAN = sepaIBAN;
   }

   public String getSepaBIC () {return sepaBIC;}
   public void setSepaBIC (String sepaBIC) {
      this.sepaBIC = sepaBIC;
   }

   public String getSepaGlaebigerid () {return sepaGlaebigerid;}
   public void setSepaGlaebigerid (String sepaGlaebigerid) {
      this.sepaGlaebigerid = sepaGlaebigerid;
   }

   public String getVerzSepa () {return verzSepa;}
   public void setVerzSepa (String verzSepa) {
      this.verzSepa = verzSepa;
   }

   /**
    * Default 50. It is stored without a range check, so zero or a negative value is kept as given.
    */
   public int getDialogAbstand () {return dialogAbstand;}
   public void setDialogAbstand (int dialogAbstand) {
      this.dialogAbstand = dialogAbstand;
   }

   public String getVerzImportXML () {return verzImportXML;}
   public void setVerzImportXML (String verzImportXML) {
      this.verzImportXML = verzImportXML;
   }

   /**
    * Defaults to new TmBetrag(1L), created once per instance. setScale accepts any reference,
    * including null, and getScale returns it as stored.
    */
   public TmBetrag getScale () {return scale;}
   public void setScale (TmBetrag s) {scale = s;}

   public String getTmbetragTsnd () {return tmbetragTsnd;}
   public void setTmbetragTsnd (String betrStr) {tmbetragTsnd = betrStr;}

   public String getTmbetragCent () {return tmbetragCent;}
   public void setTmbetragCent (String betrStr) {tmbetragCent = betrStr;}

   /**
    * The plain counter overloads read and write only the fields, never the context. They see the
    * default of 1000, or whatever was last set through them, independent of values written via the
    * AppContext overloads.
    */
   public int getLastRechnungsNr () {return lastRechnungsNr;}
   public void setLastRechnungsNr (int lastRechnungsNr) {this.lastRechnungsNr = lastRechnungsNr;}

   public int getMaxKundenNr () {return maxKundenNr;}
   public void setMaxKundenNr (int maxKundenNr) {this.maxKundenNr = maxKundenNr;}

   public int getLastAusgabenNr () {return lastAusgabenNr;}
   public void setLastAusgabenNr (int lastAusgabenNr) {this.lastAusgabenNr = lastAusgabenNr;}

   public int getLastDokumentNr () {return lastDokumentNr;}
   public void setLastDokumentNr (int lastDokumentNr) {this.lastDokumentNr = lastDokumentNr;}

   public int getLastVertragNr () {return lastVertragNr;}
   public void setLastVertragNr (int lastVertragNr) {this.lastVertragNr = lastVertragNr;}

   public int getLastVertragsabrNr () {return lastVertragsabrNr;}
   public void setLastVertragsabrNr (int lastVertragsabrNr) {this.lastVertragsabrNr = lastVertragsabrNr;}

   public int getLastZeId () {return lastZeId;}
   public void setLastZeId (int lastZeId) {this.lastZeId = lastZeId;}

   public int getLastMvId () {return lastMvId;}
   public void setLastMvId (int lastMvId) {this.lastMvId = lastMvId;}

   /**
    * The plain prefix overloads likewise touch only the fields. A prefix stored in the context is
    * invisible to them, and one set here is used by the context getters only when their key is
    * absent.
    */
   public String getPraefixRechnung () {return praefixRechnung;}
   public void setPraefixRechnung (String praefixRechnung) {this.praefixRechnung = praefixRechnung;}

   public String getPraefixAusgaben () {return praefixAusgaben;}
   public void setPraefixAusgaben (String praefixAusgaben) {this.praefixAusgaben = praefixAusgaben;}

   public String getPraefixDokument () {return praefixDokument;}
   public void setPraefixDokument (String praefixDokument) {this.praefixDokument = praefixDokument;}

   public String getPraefixKunden () {return praefixKunden;}
   public void setPraefixKunden (String praefixKunden) {this.praefixKunden = praefixKunden;}

   public String getPraefixVertrag () {return praefixVertrag;}
   public void setPraefixVertrag (String praefixVertrag) {this.praefixVertrag = praefixVertrag;}

}
