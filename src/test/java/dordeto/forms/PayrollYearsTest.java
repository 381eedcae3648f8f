/*
 * Checks PayslipPanel's payroll results year by year. Each test builds a pay period with
 * abrechnung, optionally changes the state, the childless flag or the surcharge, and runs rechne,
 * which fills that same object with results. Results come back as German-formatted strings, some
 * as semicolon lists of employee share, employer share and the two rates. The data directory is a
 * fresh temp folder, set before each AppContext is built.
 */
package dordeto.forms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.DordeTo;
import dordeto.dto.AbrechnungDto;

/**
 * Die Berechnung je Jahr, wie die Abrechnung sie waehlt. Lohnsteuer und Kirchensteuer-Bemessung aus dem PAP des
 * BMF (info.kuechler.bmf.taxcalculator); Sozialabgaben von Hand: 3.000 EUR, Steuerklasse 1, Baden-Wuerttemberg,
 * KV 14,6 % + 1,0 % Zusatzbeitrag, Kirchensteuer 9 %.
 */
class PayrollYearsTest {

    @TempDir
    Path data;
    AppContext ctx;

    @BeforeEach
    void start() {
        // dataPath is static, so it has to point at this test's temp directory before the
        // AppContext is constructed; every case then starts from an empty directory.
        DordeTo.dataPath = data.toString();
        ctx = new AppContext();
    }

    /**
     * Fixed inputs shared by all cases: the name carries the month ("03", or "04" for April in the
     * last test), tax class 1, no child allowance ("--"), not childless, state BW, church tax 9,
     * KV 14,60 plus a 1,00 surcharge. Flags are positional: the tests use ";1;" for a mini job and
     * "1;;" for the transition zone.
     */
    private AbrechnungDto abrechnung(String jahr, String brutto, String flags) {
        AbrechnungDto p = new AbrechnungDto();
        p.setName("03");
        p.setYear(jahr);
        p.setGross(brutto);
        p.setTaxClass("1");
        p.setChildAllowance("--");
        p.setChildless("0");
        p.setState("BW");
        p.setChurchTaxRate("9");
        p.setFlags(flags);
        p.setU1U2Rates(";");
        p.setInsolvencyLevy("J");
        p.setStatutoryInsurance("J");
        p.setKvRate("14,60");
        p.setSurcharge("1,00");
        return p;
    }

    /**
     * calculate writes its results into p, so the returned object is the argument itself. A false
     * result fails the test before any value is read.
     */
    private AbrechnungDto rechne(AbrechnungDto mitarbeiter, AbrechnungDto p) {
        assertTrue(new PayslipPanel(ctx, null, mitarbeiter, p).calculate());
        return p;
    }

    @ParameterizedTest
    @CsvSource({
        // Jahr, Lohnsteuer, Kirchensteuer, Sozialabgaben AN, Netto, KV Arbeitgeber, Arbeitgeber gesamt
        "2016, '442,75', '39,85', '609,75', '1.883,30', '219,00', '583,35'", // Zusatzbeitrag traegt der Arbeitnehmer allein
        "2017, '434,41', '39,10', '612,75', '1.889,85', '219,00', '586,35'",
        "2018, '425,50', '38,30', '611,25', '1.901,55', '219,00', '583,05'",
        "2019, '418,41', '37,66', '596,25', '1.924,67', '219,00', '599,85'", // Zusatzbeitrag je zur Haelfte
        "2020, '407,91', '36,71', '594,75', '1.938,20', '219,00', '596,55'",
        "2021, '396,66', '35,70', '594,75', '1.972,89', '234,00', '598,35'", // Arbeitgeber-KV mit dem halben Zusatzbeitrag
        "2022, '387,58', '34,88', '594,75', '1.982,79', '219,00', '597,45'",
        "2025, '387,58', '34,88', '594,75', '1.982,79', '219,00', '597,45'" // spaetere Jahre: Werte und PAP 2022
    })
    void eachYearComputesTaxesAndContributions(String jahr, String lohnsteuer, String kirchensteuer, String sv, String netto,
            String kvArbeitgeber, String arbeitgeber) {
        // The employee record is empty and the flags ";;;" select neither the mini job nor the
        // transition zone.
        AbrechnungDto p = rechne(new AbrechnungDto(), abrechnung(jahr, "3.000,00", ";;;"));
        assertEquals(lohnsteuer, p.getLohnsteuer());
        assertEquals(kirchensteuer, p.getKirchensteuer());
        assertEquals(sv, p.getSozialabgaben());
        assertEquals(netto, p.getNetto());
        // Index 1 of the semicolon list is the employer KV share. 219,00 = 3.000 x 7,3 %; the 2021
        // value 234,00 = 3.000 x 7,8 %, which is 7,3 % plus half of the 1,0 % surcharge.
        assertEquals(kvArbeitgeber, p.getKrankenversicherung().split(";")[1]);
        assertEquals(arbeitgeber, p.getArbeitgeberKosten());
    }

    @Test
    void minijobAndGleitzone2020() {
        // Minijob: 2 % Pauschsteuer, Arbeitgeber KV 13 % und RV 15 %, Arbeitnehmer RV-Aufstockung 3,6 %
        AbrechnungDto mini = rechne(new AbrechnungDto(), abrechnung("2020", "450,00", ";1;"));
        // The flat tax is 2 % of 450,00 = 9,00.
        assertEquals("9,00", mini.getSteuern());
        // Employee;employer;employee rate;employer rate: the employer pays 15 % of 450 = 67,50 and
        // the employee top-up is 3,6 % of 450 = 16,20.
        assertEquals("16,20;67,50;3,60;15,00", mini.getRentenversicherung());
        // Net is 450,00 - 9,00 flat tax - 16,20 top-up = 424,80.
        assertEquals("424,80", mini.getNetto());
        // Uebergangsbereich: 0,7547 x 450 + (1300/850 - 450/850 x 0,7547) x 350; RV-Gesamtbeitrag darauf, AG vom Lohn
        AbrechnungDto midi = rechne(new AbrechnungDto(), abrechnung("2020", "800,00", "1;;"));
        // Traced: 0,7547 x 450 = 339,615; 1300/850 = 1,52941; 450/850 x 0,7547 = 0,39955; (1,52941
        // - 0,39955) x 350 = 395,45; the sum rounds to 735,07.
        assertEquals("735,07", midi.getBemessungsentgelt());
        // The total rate 18,6 % on 735,07 gives 136,72. The employer pays 9,3 % of the real
        // 800,00, which is 74,40, and the employee pays the rest, 62,32. "-" fills the
        // employee-rate slot.
        assertEquals("62,32;74,40;-;9,30", midi.getRentenversicherung());
    }

    @ParameterizedTest
    @CsvSource({
        // Jahr, Pflegeversicherung AN;AG;Satz AN;Satz AG. Sachsen mit Zuschlag: der ganze Satz auf das
        // Bemessungsentgelt, davon der Arbeitgeberanteil vom Lohn ab (800,00 x 0,775 % bzw. 1,025 %)
        "2017, '15,81;6,20;-;0,775'", // 785,99 x 2,8 % = 22,01
        "2019, '17,74;8,20;-;1,025'", // 786,20 x 3,3 % = 25,94
        "2021, '16,02;8,20;-;1,025'" // 734,06 x 3,3 % = 24,22
    })
    void saxonyChildlessInTheGleitzonePaysTheWholeCareRate(String jahr, String pv) {
        AbrechnungDto mitarbeiter = new AbrechnungDto();
        // A 1990 birth date puts the employee past 23, so the childless surcharge applies.
        mitarbeiter.setGeburtsdatum("1990-01-01");
        AbrechnungDto p = abrechnung(jahr, "800,00", "1;;");
        p.setState("SN");
        p.setChildless("1");
        // Traced for 2017: 785,99 x 2,8 % = 22,01 in total, the employer pays 800,00 x 0,775 % =
        // 6,20, and the employee pays 22,01 - 6,20 = 15,81.
        assertEquals(pv, rechne(mitarbeiter, p).getPflegeversicherung());
    }

    @Test
    void childlessSurchargeStartsAfterThe23rdBirthday() {
        AbrechnungDto mitarbeiter = new AbrechnungDto();
        // With no birth date the check returns true, so an unknown age counts as liable.
        assertTrue(AppLog.isZuschlagPflichtig(mitarbeiter, abrechnung("2023", "", "")));
        mitarbeiter.setGeburtsdatum("2000-03-15");
        // Born 2000-03-15, the employee turns 23 in March 2023. The March period is not liable,
        // while istPvZuschlagPflichtig is true for the April period.
        assertFalse(AppLog.isZuschlagPflichtig(mitarbeiter, abrechnung("2023", "", "")));
        AbrechnungDto april = abrechnung("2023", "", "");
        april.setName("04");
        assertTrue(AppLog.istPvZuschlagPflichtig(mitarbeiter, april));

        AbrechnungDto p = abrechnung("2022", "3.000,00", ";;;");
        p.setChildless("1");
        // In 2022 this employee is 22, so both sides pay 1,525 %: 3.000 x 1,525 % = 45,75.
        assertEquals("45,75;45,75;1,525;1,525", rechne(mitarbeiter, p).getPflegeversicherung());
        mitarbeiter.setGeburtsdatum("1990-01-01");
        // Born 1990, the employee pays 1,875 %: 3.000 x 1,875 % = 56,25. The employer share stays
        // at 45,75.
        assertEquals("56,25;45,75;1,875;1,525", rechne(mitarbeiter, p).getPflegeversicherung());
        // die Lohnsteuer rechnet den Zuschlag mit (PAP-Eingabe PVZ): 04/2022, Zusatzbeitrag 1,3
        p.setName("04");
        p.setSurcharge("1,30");
        assertEquals("383,16", rechne(mitarbeiter, p).getLohnsteuer());
    }
}
