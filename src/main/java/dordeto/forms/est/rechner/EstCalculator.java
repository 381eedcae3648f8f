/*
 * Computes wage tax for one pay period: berechne passes the stored input's fields and the chosen
 * year (2019 by default) to the shared static pap routine, then copies its three cent amounts into
 * a new result.
 */
package dordeto.forms.est.rechner;

import dordeto.AppContext;
import dordeto.forms.est.CalculationResult;
import dordeto.forms.est.EstInput;
import dordeto.forms.tax.calculator.TaxCalculator;

/** Lohnsteuer nach dem PAP des Jahres (2019, wenn nicht anders angegeben), Eingaben unter den Namen von 2019. */
public class EstCalculator {

    private final EstInput in;
    private final int jahr;

    public EstCalculator(AppContext ct, EstInput in) {
        this(ct, in, 2019);
    }

    public EstCalculator(AppContext ct, EstInput in, int jahr) {
        this.in = in;
        this.jahr = jahr;
    }

    public CalculationResult berechne() {
        long[] r = TaxCalculator.pap(jahr, in.rentenversicherungsFlag, in.sachsenFlag, in.kvZusatzbeitragssatz,
                in.zeitraum, in.jahresarbeitslohn, in.arbeitslohn, in.steuerklasse, in.kinderfreibetraege,
                in.privatVersichertFlag, in.privateBeitraege, in.faktor, in.kirchensteuerFlag);
        CalculationResult cr = new CalculationResult();
        // pap returns wage tax, solidarity surcharge and church-tax base at indexes 0, 1 and 2.
        cr.lohnsteuer = r[0];
        cr.soli = r[1];
        cr.kirchensteuerBasis = r[2];
        return cr;
    }
}
