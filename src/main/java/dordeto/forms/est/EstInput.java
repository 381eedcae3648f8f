package dordeto.forms.est;

import dordeto.dto.TmBetrag;

/**
 * Eingaben des Lohnsteuer-Programmablaufplans (PAP). Die Berechnung 2019 (EstCalculator) und
 * 2021 (TaxCalculator) benennen dieselben PAP-Werte verschieden; jede liest ihre Namen.
 * Betraege in Cent, Kinderfreibetraege und private Beitraege als TmBetrag (Euro).
 */
public class EstInput {

    // gemeinsam
    public long sonstigeBezuege;              // SONSTB
    public long jahresfreibetrag;             // JFREIB
    public long jahreshinzurechnung;          // JHINZU
    public int steuerklasse;                  // STKL
    public long versorgungsbezug;             // VBEZ
    public long versorgungsbezugJahr;         // JVBEZ
    public long sterbegeld;                   // STERBE
    public long kapitalauszahlung;            // VKAPA
    public double faktor;                     // f

    // Namen der Berechnung 2019
    public int rentenversicherungsFlag;       // KRV
    public int sachsenFlag;                   // PVS
    public double kvZusatzbeitragssatz;       // KVZ in Prozent
    public int zeitraum;                      // LZZ
    public long jahresarbeitslohn;            // JRE4
    public long arbeitslohn;                  // RE4
    public long entschaedigungen;             // ENTSCH
    public int alterFlag;                     // ALTER1
    public TmBetrag kinderfreibetraege = new TmBetrag(); // ZKF
    public int privatVersichertFlag;          // PKV
    public TmBetrag privateBeitraege = new TmBetrag();   // PKPV (Monatsbetrag)
    public int kirchensteuerFlag;             // R
    public int versorgungsbeginn;             // VJAHR
    public long mehrjaehrigeBezuege;          // VMT
    public long zeitraumFreibetrag;           // LZZFREIB
    public long zeitraumHinzurechnung;        // LZZHINZU
    public long sonstigeEntschaedigungen;     // SONSTENT
    public long versorgungsbezugMonat;        // VBEZM
    public long versorgungsbezugSonstige;     // VBEZS

    // Namen der Berechnung 2021
    public int rentenversicherungFrei;        // KRV
    public int sachsen;                       // PVS
    public double kvZusatzbeitragSatz;        // KVZ in Prozent
    public int versicherungsart;              // LZZ
    public long jahresbruttoCent;             // JRE4
    public long monatsbruttoCent;             // RE4
    public int vorjahr;                       // VJAHR
    public long vorjahresbetrag;              // JRE4ENT
    public TmBetrag freibetrag = new TmBetrag();  // ZKF
    public int krankenversicherungFrei;       // PKV
    public TmBetrag kvBeitrag = new TmBetrag();   // PKPV (Monatsbetrag)
    public int kirchensteuerpflichtig;        // R
    public int sonderfall;                    // ALTER1
    public long sonstigeVersorgung;           // VBEZS
    public long entschaedigung;               // ENTSCH
    public long mehrjaehrigeVerguetung;       // VMT
    public long mehrjaehrigeVersorgung;       // VBS
    public long vermoegensbeteiligung;        // VKAPA
    public long zusaetzlicheBezuege;          // SONSTENT
}
