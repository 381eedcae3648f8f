package dordeto.forms.tax;

/** Ergebnis des PAP fuer den Lohnzahlungszeitraum, in Cent. */
public class CalculationResult {

    public long incomeTax;            // LSTLZZ
    public long solidaritySurcharge;  // SOLZLZZ
    public long churchTaxBase;        // BK
}
