package dordeto.abrechnung.ausgabe.jahr2020;

import dordeto.AppContext;
import dordeto.dto.AbrechnungDto;
import dordeto.dto.CalculatorDefault;

/** Lohnabrechnung 2020. */
public class Calculator2020 {

    /**
     * KV/PV-BBG 4.687,50; RV/ALV-BBG 6.900 West, 6.450 Ost; RV 18,6 %; ALV 2,4 %; PV 3,05 % (+0,25 % Kinderlose);
     * Insolvenzgeldumlage 0,06 %; Uebergangsbereich 450,01 bis 1.300 EUR mit F 0,7547; Zuschuss private KV hoechstens 7,85 %.
     */
    static final CalculatorDefault.Jahreswerte WERTE = new CalculatorDefault.Jahreswerte(2020, 4687.50, 6900, 6450,
            18.6, 2.4, 3.05, 0.25, 0.06, 0.7547, 450, 1300, 7.85);

    public static void calculate(AppContext ct, AbrechnungDto pe, AbrechnungDto ab) {
        CalculatorDefault.berechne(ct, pe, ab, WERTE);
    }
}
