package dordeto.forms.tax.calculator;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import dordeto.AppContext;
import dordeto.dto.TmBetrag;
import dordeto.forms.tax.CalculationResult;
import dordeto.forms.tax.EstInput;
import info.kuechler.bmf.taxcalculator.rw.Reader;
import info.kuechler.bmf.taxcalculator.rw.TaxCalculatorFactory;
import info.kuechler.bmf.taxcalculator.rw.Writer;

/**
 * Lohnsteuer 2017: gibt die Eingaben an den PAP des BMF weiter
 * (info.kuechler.bmf.taxcalculator).
 */
public class TaxCalculator {

    /** neuester PAP, den das Paket enthaelt; spaetere Jahre rechnen damit */
    public static final int LETZTES_JAHR = 2022;

    private final EstInput in;

    public TaxCalculator(AppContext ct, EstInput in) {
        this.in = in;
    }

    public CalculationResult calculate() {
        long[] r = pap(2017, in.healthInsuranceType, in.saxony, in.additionalContributionRate, in.payPeriod,
                in.annualWage, in.wage, in.taxClass, in.childAllowances, in.pensionInsuranceType,
                in.privatePremium, in.factor, in.churchTax);
        CalculationResult cr = new CalculationResult();
        cr.incomeTax = r[0];
        cr.solidaritySurcharge = r[1];
        cr.churchTaxBase = r[2];
        return cr;
    }

    /**
     * Ruft den PAP des Jahres auf; alle uebrigen Eingaben (Versorgungsbezuege, sonstige Bezuege ...)
     * bleiben 0, wie die Lohnabrechnung sie setzt.
     *
     * @param pkv 0 gesetzlich, 1 privat versichert (der Arbeitgeber zahlt dann einen Zuschuss: PAP-Wert 2)
     * @return Lohnsteuer (LSTLZZ), Solidaritaetszuschlag (SOLZLZZ), Bemessungsgrundlage Kirchensteuer (BK) in Cent
     */
    public static long[] pap(int jahr, int krv, int pvs, double kvz, int lzz, long jre4, long re4, int stkl,
            TmBetrag zkf, int pkv, TmBetrag pkpv, double f, int r) {
        return pap(jahr, krv, pvs, kvz, lzz, jre4, re4, stkl, zkf, pkv, pkpv, f, r, 0);
    }

    /** Dasselbe mit der Eingabe PVZ: 1, wenn der Arbeitnehmer den Beitragszuschlag fuer Kinderlose zahlt. */
    public static long[] pap(int jahr, int krv, int pvs, double kvz, int lzz, long jre4, long re4, int stkl,
            TmBetrag zkf, int pkv, TmBetrag pkpv, double f, int r, int pvz) {
        Map<String, Object> werte = new HashMap<>();
        werte.put("KRV", krv);
        werte.put("PVS", pvs);
        werte.put("PVZ", pvz);
        werte.put("KVZ", BigDecimal.valueOf(kvz));
        werte.put("LZZ", lzz);
        werte.put("JRE4", BigDecimal.valueOf(jre4));
        werte.put("RE4", BigDecimal.valueOf(re4));
        werte.put("STKL", stkl);
        werte.put("ZKF", zkf.toBigDecimal());
        werte.put("PKV", pkv == 0 ? 0 : 2);
        werte.put("PKPV", BigDecimal.valueOf(pkpv.toCent()));
        werte.put("f", f);
        werte.put("R", r);
        try {
            Writer w = TaxCalculatorFactory.createWithWriter(1, Math.max(2006, Math.min(jahr, LETZTES_JAHR)));
            Reader erg = w.setAllToZero().setAll(werte).calculate();
            return new long[]{erg.getBigDecimal("LSTLZZ").longValue(), erg.getBigDecimal("SOLZLZZ").longValue(),
                erg.getBigDecimal("BK").longValue()};
        } catch (Exception e) {
            throw new IllegalStateException("Lohnsteuer " + jahr + ": " + e, e);
        }
    }
}
