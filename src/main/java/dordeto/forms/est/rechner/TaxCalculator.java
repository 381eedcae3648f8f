/*
 * Works like EstCalculator but with the year fixed at 2021. berechne forwards the input's fields
 * to the static pap routine of the same-named class in the calculator package, which is why that
 * class is fully qualified, and copies the three returned cent amounts into a result.
 */
package dordeto.forms.est.rechner;

import dordeto.AppContext;
import dordeto.forms.est.CalculationResult;
import dordeto.forms.est.EstInput;

/** Lohnsteuer 2021 nach dem PAP, Eingaben unter den Namen von 2021. */
public class TaxCalculator {

    private final EstInput in;

    public TaxCalculator(AppContext ct, EstInput in) {
        this.in = in;
    }

    public CalculationResult berechne() {
        long[] r = dordeto.forms.tax.calculator.TaxCalculator.pap(2021, in.rentenversicherungFrei, in.sachsen,
                in.kvZusatzbeitragSatz, in.versicherungsart, in.jahresbruttoCent, in.monatsbruttoCent,
                in.steuerklasse, in.freibetrag, in.krankenversicherungFrei, in.kvBeitrag, in.faktor,
                in.kirchensteuerpflichtig);
        CalculationResult cr = new CalculationResult();
        cr.lohnsteuer = r[0];
        cr.solidaritaetszuschlag = r[1];
        cr.kirchensteuerBemessung = r[2];
        return cr;
    }
}
