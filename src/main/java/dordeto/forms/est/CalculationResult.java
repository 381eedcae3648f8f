package dordeto.forms.est;

/** Ergebnis des PAP fuer den Lohnzahlungszeitraum, in Cent (2019 und 2021 unter ihren Namen). */
public class CalculationResult {

    public long lohnsteuer;               // LSTLZZ
    public long soli;                     // SOLZLZZ (2019)
    public long kirchensteuerBasis;       // BK (2019)
    public long solidaritaetszuschlag;    // SOLZLZZ (2021)
    public long kirchensteuerBemessung;   // BK (2021)
}
