package dordeto.dto;

import dordeto.AppContext;

/** Lohnabrechnung 2022. */
public class Calculator2022 {

    /**
     * KV/PV-BBG 4.837,50; RV/ALV-BBG 7.050 West, 6.750 Ost; RV 18,6 %; ALV 2,4 %; PV 3,05 % (+0,35 % Kinderlose);
     * Insolvenzgeldumlage 0,09 %; Uebergangsbereich 450,01 bis 1.300 EUR mit F 0,7009 (Stand bis September);
     * Zuschuss private KV hoechstens 7,95 %.
     */
    public static final CalculatorDefault.Jahreswerte WERTE = new CalculatorDefault.Jahreswerte(2022, 4837.50, 7050, 6750,
            18.6, 2.4, 3.05, 0.35, 0.09, 0.7009, 450, 1300, 7.95);

    public static void calculate(AppContext ct, AbrechnungDto pe, AbrechnungDto ab) {
        CalculatorDefault.berechne(ct, pe, ab, WERTE);
    }
}
