/*
 * Computes a monthly German payroll for years without their own calculator and writes every result
 * as a string back onto the statement DTO `ab`. `berechne` runs in a fixed order. First it finds
 * the employment type from the flags and computes the taxes. Then it caps the wage at the
 * contribution limits, works out the transition-zone base, and derives each insurance's employee
 * and employer shares through `anteile`. Last come the levies and the totals. `loadPositionen` and
 * `insertInDb` move the prepared invoice positions from the serialized `DATA002` object into the
 * `DICTRPOS` table the first time it is missing, and read them from the table afterwards.
 */
package dordeto.dto;

import java.io.FileNotFoundException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.dto.validation.ValidationErrors;
import dordeto.forms.GermanState;
import dordeto.forms.tax.calculator.TaxCalculator;
import dordeto.util.ComboBoxUtil;

/**
 * Lohnabrechnung der Jahre ohne eigene Berechnung (2016, 2018, 2020, 2022 und alle uebrigen Jahre):
 * wie die Berechnungen 2017/2019/2021, mit den Werten des Jahres. Lohnsteuer nach dem PAP des Jahres
 * (info.kuechler.bmf.taxcalculator; nach 2022 der PAP 2022).
 */
public class CalculatorDefault {

    /** Rechengroessen eines Jahres; Grenzen in Euro je Monat, Saetze in Prozent. */
    public static class Jahreswerte {
        /**
         * Calendar year of these values; the public `berechne` also uses it as the tax-program
         * year, and it decides how the health-insurance additional contribution is split.
         */
        final int jahr;
        /**
         * Contribution limits are monthly euro amounts compared against the monthly gross; rates
         * are percentages such as 18.6, divided by 100 where they are applied.
         */
        final double kvBbg, rvBbgWest, rvBbgOst, rvSatz, alvSatz, pvSatz, pvKinderlos, insolvenzSatz;
        /**
         * `faktorF`, `gleitzoneVon` and `gleitzoneBis` feed only the transition-zone formula;
         * `kvZuschussSatz` caps the employer subsidy for privately insured employees.
         */
        final double faktorF, gleitzoneVon, gleitzoneBis, kvZuschussSatz;

        public Jahreswerte(int jahr, double kvBbg, double rvBbgWest, double rvBbgOst, double rvSatz, double alvSatz,
                double pvSatz, double pvKinderlos, double insolvenzSatz, double faktorF, double gleitzoneVon,
                double gleitzoneBis, double kvZuschussSatz) {
            this.jahr = jahr;
            this.kvBbg = kvBbg;
            this.rvBbgWest = rvBbgWest;
            this.rvBbgOst = rvBbgOst;
            this.rvSatz = rvSatz;
            this.alvSatz = alvSatz;
            this.pvSatz = pvSatz;
            this.pvKinderlos = pvKinderlos;
            this.insolvenzSatz = insolvenzSatz;
            this.faktorF = faktorF;
            this.gleitzoneVon = gleitzoneVon;
            this.gleitzoneBis = gleitzoneBis;
            this.kvZuschussSatz = kvZuschussSatz;
        }
    }

    /** Uebrige Jahre: Werte und PAP des letzten bekannten Jahres. */
    public static void calculate(AppContext ct, AbrechnungDto pe, AbrechnungDto ab) {
        // Always uses the 2022 values, but passes the statement's own year to the tax program,
        // with 2022 given as the fallback argument to `parseInt`.
        berechne(ct, pe, ab, Calculator2022.WERTE, ComboBoxUtil.parseInt(ab.getYear(), 2022));
    }

    public static void berechne(AppContext ct, AbrechnungDto pe, AbrechnungDto ab, Jahreswerte w) {
        // The tax program year is taken from the value set itself.
        berechne(ct, pe, ab, w, w.jahr);
    }

    /**
     * Reads gross, flags, insurance, state and tax data from `ab`, uses `pe` only for names and
     * the childless-surcharge check, and overwrites all result fields of `ab`.
     */
    private static void berechne(AppContext ct, AbrechnungDto pe, AbrechnungDto ab, Jahreswerte w, int papJahr) {
        AppLog.log("[ESt" + ab.getYear() + "] Abrechnung " + ab.getName() + "-" + ab.getYear() + " für " + pe.getVorname() + " " + pe.getNachname());

        TmBetrag brutto = TmBetrag.parseDbToTmbetrag_OhneException(ab.getBrutto());

        // Flags "Gleitzone;Minijob;RV-frei"
        String[] flags = ab.getFlags().split(";");
        // `art` is 0 for regular employment, 1 for the transition zone and 2 for a mini-job. It is
        // checked after the first flag, so a set mini-job flag wins over a set transition-zone
        // flag. Missing flags count as not set.
        int art = 0;
        if (flags.length > 0 && flags[0].equals("1")) {
            art = 1;
        }
        if (flags.length > 1 && flags[1].equals("1")) {
            art = 2;
        }
        boolean rvFrei = flags.length > 2 && flags[2].equals("1");
        boolean gesetzlich = ab.getStatutoryInsurance().equals("J");

        // Lohnsteuer, Soli, Kirchensteuer
        TmBetrag kiStSatz = TmBetrag.parseGuiToTmbetrag_OhneException(ct, ab.getKirchensteuerSatz());
        TmBetrag lohnsteuer = new TmBetrag();
        TmBetrag soli = new TmBetrag();
        TmBetrag kirchensteuer = new TmBetrag();
        TmBetrag steuern;
        // A mini-job pays a flat 2 % of gross (e.g. 450.00 gives 9.00). Income tax, solidarity
        // surcharge and church tax then stay zero in their own result fields.
        if (art == 2) {
            steuern = brutto.multiplizieren(0.02);
        } else {
            // The annual wage is passed as twelve times the monthly gross, in cents. The
            // church-tax flag is 0 when the church-tax rate equals zero.
            long[] pap = TaxCalculator.pap(papJahr, gesetzlich ? 0 : 1, ab.getBundesland().equals("SN") ? 1 : 0,
                    TmBetrag.parseDbToTmbetrag_OhneException(ab.getKvZusatzbeitrag()).toDouble(), 2,
                    brutto.multiplizieren(12L).toCent(), brutto.toCent(), ComboBoxUtil.parseInt(ab.getSteuerklasse(), 1),
                    TmBetrag.parseGuiToTmbetrag_OhneException(ct, ab.getKinderfreibetraege()), gesetzlich ? 0 : 1,
                    TmBetrag.parseGuiToTmbetrag_OhneException(ct, ab.getPkvBeitrag()), 1.0,
                    kiStSatz.istGleich(new TmBetrag()) ? 0 : 1,
                    !ab.getKinderlos().equals("0") && AppLog.isZuschlagPflichtig(pe, ab) ? 1 : 0);
            // The program returns cent amounts: index 0 income tax, 1 solidarity surcharge, 2 the
            // church-tax base.
            lohnsteuer = TmBetrag.CentStringToTmBetrag(pap[0]);
            soli = TmBetrag.CentStringToTmBetrag(pap[1]);
            // The base is scaled by the rate in percent, e.g. a base of 200.00 at 9 % gives 18.00.
            kirchensteuer = TmBetrag.CentStringToTmBetrag(pap[2]).multiplizieren(kiStSatz).dividieren(100L);
            steuern = lohnsteuer.plus(soli).plus(kirchensteuer);
        }

        // Lohn bis zur Beitragsbemessungsgrenze KV/PV und RV/ALV (Ost oder West)
        TmBetrag lohnKv = bisGrenze(brutto, w.kvBbg);
        String land = ab.getBundesland();
        boolean ost = land.equals(GermanState.B1.toString()) || land.equals(GermanState.BB.toString())
                || land.equals(GermanState.MV.toString()) || land.equals(GermanState.SN.toString())
                || land.equals(GermanState.ST.toString()) || land.equals(GermanState.TH.toString());
        TmBetrag lohnRv = bisGrenze(brutto, ost ? w.rvBbgOst : w.rvBbgWest);

        // Gleitzone / Uebergangsbereich: beitragspflichtige Einnahme, nicht negativ
        TmBetrag bemessung = new TmBetrag();
        if (art == 1) {
            double spanne = w.gleitzoneBis - w.gleitzoneVon;
            // Linear formula from the transition-zone bounds. Example with F = 0.75, bounds 450
            // and 850 and gross 650: spread 400, slope 850/400 − 450/400·0.75 = 1.28125, base
            // 0.75·450 + 1.28125·200 = 593.75.
            bemessung = TmBetrag.parseDouble(w.faktorF * w.gleitzoneVon
                    + (w.gleitzoneBis / spanne - w.gleitzoneVon / spanne * w.faktorF) * (brutto.toDouble() - w.gleitzoneVon));
            // A gross below the lower bound could make the formula negative; the base is then
            // clamped to zero.
            if (bemessung.istKleiner(new TmBetrag())) {
                bemessung = new TmBetrag();
            }
        }

        // Rate display arrays: only elements 2 (employee rate) and 3 (employer rate) are written
        // to `ab`, as "amount;amount;rate;rate". An empty or "-" entry means no fixed rate is
        // shown.
        String[] kv = {"0,00", "0,00", "", ""};
        String[] pv = {"0,00", "0,00", "", ""};
        TmBetrag[] zusatz = {new TmBetrag(), new TmBetrag()};
        TmBetrag kvZuschuss = new TmBetrag();
        TmBetrag pvZuschuss = new TmBetrag();
        TmBetrag[] kvBetrag = {new TmBetrag(), new TmBetrag()};
        TmBetrag[] pvBetrag = {new TmBetrag(), new TmBetrag()};
        // The employer half of the care rate is half a point lower in "SN". For example, a rate of
        // 3.05 gives 1.525 elsewhere and 1.025 there. The employee below carries the rest.
        double pvAg = land.equals("SN") ? w.pvSatz / 2 - 0.5 : w.pvSatz / 2;
        if (gesetzlich) {
            double kvSatz = TmBetrag.parseGuiToTmbetrag_OhneException(ct, ab.getKvSatz()).toDouble();
            double zusatzSatz = TmBetrag.parseGuiToTmbetrag_OhneException(ct, ab.getKvZusatzbeitrag()).toDouble();
            if (art == 2) {
                // Statutory mini-job: the employer pays 13 % of the capped wage and the employee
                // nothing.
                kvBetrag[1] = lohnKv.multiplizieren(0.13);
                kv = new String[]{"", "", "0,00", "13,00"};
            } else {
                // Health insurance is split half and half. In the transition zone the employee
                // rate is shown as "-", because the employee share is whatever is left of the
                // total on the reduced base.
                kvBetrag = anteile(art, lohnKv, bemessung, kvSatz, kvSatz / 2);
                kv = new String[]{"", "", art == 1 ? "-" : satz(kvSatz / 2), satz(kvSatz / 2)};
                // Zusatzbeitrag: bis 2018 allein der Arbeitnehmer, ab 2019 je zur Haelfte
                double zusatzAg = w.jahr >= 2019 ? zusatzSatz / 2 : 0;
                zusatz = anteile(art, lohnKv, bemessung, zusatzSatz, zusatzAg);
                // The employee pays the remainder of the care rate, plus the childless surcharge
                // when both conditions hold. The total rate given to `anteile` therefore includes
                // the surcharge, while the employer share stays `pvAg`.
                double pvAn = w.pvSatz - pvAg;
                if (!ab.getKinderlos().equals("0") && AppLog.isZuschlagPflichtig(pe, ab)) {
                    pvAn += w.pvKinderlos;
                }
                pvBetrag = anteile(art, lohnKv, bemessung, pvAn + pvAg, pvAg);
                pv = new String[]{"", "", art == 1 ? "-" : satz(pvAn), satz(pvAg)};
            }
        } else {
            // Zuschuesse zur privaten KV/PV, hoechstens die Haelfte des Beitrags
            kvZuschuss = hoechstens(lohnKv.multiplizieren(w.kvZuschussSatz / 100),
                    TmBetrag.parseGuiToTmbetrag_OhneException(ct, ab.getPkvBeitrag()).dividieren(2L));
            pvZuschuss = hoechstens(lohnKv.multiplizieren(pvAg / 100),
                    TmBetrag.parseGuiToTmbetrag_OhneException(ct, ab.getPpvBeitrag()).dividieren(2L));
        }
        TmBetrag zuschuss = kvZuschuss.plus(pvZuschuss);

        // Rentenversicherung (Minijob: Arbeitgeber pauschal 15 %, Arbeitnehmer die Aufstockung)
        TmBetrag[] rvBetrag = {new TmBetrag(), new TmBetrag()};
        String[] rv = {"", "", "-", "-"};
        if (art == 2) {
            // The mini-job employer pays a flat 15 %. Unless the employee is exempt from pension
            // insurance, the employee pays the difference to the full rate, e.g. 18.6 − 15 = 3.6
            // %.
            rvBetrag[1] = lohnRv.multiplizieren(0.15);
            rv[3] = "15,00";
            if (!rvFrei) {
                rvBetrag[0] = lohnRv.multiplizieren((w.rvSatz - 15) / 100);
                rv[2] = satz(w.rvSatz - 15);
            }
        } else if (!rvFrei) {
            // With an exemption outside a mini-job, both pension shares stay zero and the rates
            // show "-".
            rvBetrag = anteile(art, lohnRv, bemessung, w.rvSatz, w.rvSatz / 2);
            rv = new String[]{"", "", art == 1 ? "-" : satz(w.rvSatz / 2), satz(w.rvSatz / 2)};
        }

        // Arbeitslosenversicherung
        TmBetrag[] alvBetrag = {new TmBetrag(), new TmBetrag()};
        String[] alv = {"", "", "-", "-"};
        // Mini-jobs pay no unemployment insurance.
        if (art != 2) {
            alvBetrag = anteile(art, lohnRv, bemessung, w.alvSatz, w.alvSatz / 2);
            alv = new String[]{"", "", art == 1 ? "-" : satz(w.alvSatz / 2), satz(w.alvSatz / 2)};
        }

        // Only employee shares are deducted from the wage; index 0 holds the employee share, index
        // 1 the employer share.
        TmBetrag sozialabgaben = kvBetrag[0].plus(zusatz[0]).plus(pvBetrag[0]).plus(rvBetrag[0]).plus(alvBetrag[0]);

        // Umlagen U1/U2 (Saetze "u1;u2") und Insolvenzgeldumlage, vom Arbeitgeber
        String[] umlagen = ab.getUmlageSaetze().split(";");
        // U1 and U2 are charged on the pension-capped wage at the rates stored as "u1;u2"; a
        // missing second rate parses an empty string.
        TmBetrag u1 = lohnRv.multiplizieren(TmBetrag.parseDbToTmbetrag_OhneException(umlagen.length > 0 ? umlagen[0] : "")).dividieren(100L);
        TmBetrag u2 = lohnRv.multiplizieren(TmBetrag.parseDbToTmbetrag_OhneException(umlagen.length > 1 ? umlagen[1] : "")).dividieren(100L);
        TmBetrag insolvenz = new TmBetrag();
        // The insolvency levy applies only when the statement is marked "J".
        if (ab.getInsolvenzumlagePflicht().equals("J")) {
            insolvenz = lohnRv.multiplizieren(w.insolvenzSatz / 100);
        }

        // Net pay is gross minus taxes and employee contributions. The payout further below adds
        // the private-insurance subsidy on top of net.
        TmBetrag abzuege = steuern.plus(sozialabgaben);
        TmBetrag netto = brutto.minus(abzuege);
        // Employer cost collects the employer shares and all three levies, but not the
        // private-insurance subsidy, which is reported separately.
        TmBetrag arbeitgeber = kvBetrag[1].plus(zusatz[1]).plus(pvBetrag[1]).plus(rvBetrag[1]).plus(alvBetrag[1])
                .plus(u1).plus(u2).plus(insolvenz);

        ab.setNetto(netto.toString());
        ab.setAbzuege(abzuege.toString());
        ab.setSteuern(steuern.toString());
        ab.setSozialabgaben(sozialabgaben.toString());
        ab.setLohnsteuer(lohnsteuer.toString());
        ab.setSolidaritaetszuschlag(soli.toString());
        ab.setKirchensteuer(kirchensteuer.toString());
        // Stored as "employee;employer;employee rate;employer rate".
        ab.setKrankenversicherung(kvBetrag[0] + ";" + kvBetrag[1] + ";" + kv[2] + ";" + kv[3]);
        ab.setPflegeversicherung(pvBetrag[0] + ";" + pvBetrag[1] + ";" + pv[2] + ";" + pv[3]);
        ab.setRentenversicherung(rvBetrag[0] + ";" + rvBetrag[1] + ";" + rv[2] + ";" + rv[3]);
        ab.setArbeitslosenversicherung(alvBetrag[0] + ";" + alvBetrag[1] + ";" + alv[2] + ";" + alv[3]);
        ab.setZusatzbeitrag(zusatz[0].plus(zusatz[1]).toString());
        ab.setUmlagenBetraege(u1 + ";" + u2);
        ab.setUmlageBetrag(insolvenz.toString());
        ab.setArbeitgeberKosten(arbeitgeber.toString());
        ab.setZuschuss(kvZuschuss + ";" + pvZuschuss + ";" + zuschuss);
        ab.setZuschussGesamt(zuschuss.toString());
        ab.setAuszahlung(netto.plus(zuschuss).toString());
        ab.setBemessungsentgelt(bemessung.toString());
    }

    /**
     * Arbeitnehmer- und Arbeitgeberanteil eines Beitrags: sonst je nach Satz auf den Lohn; in der
     * Gleitzone der Gesamtbeitrag auf die beitragspflichtige Einnahme, der Arbeitgeber auf den Lohn.
     */
    private static TmBetrag[] anteile(int art, TmBetrag lohn, TmBetrag bemessung, double gesamtSatz, double agSatz) {
        // Outside the transition zone each side pays its rate on the wage, e.g. 3000 at 14.6/7.3
        // gives 219 and 219. In the zone the total rate applies to the reduced base, and the
        // employer still pays on the full wage. Example: base 593.75 at 18.6 % gives 110.44; the
        // employer pays 650 × 9.3 % = 60.45; the employee pays the difference of about 49.99.
        TmBetrag ag = lohn.multiplizieren(agSatz / 100);
        TmBetrag gesamt = art == 1 ? bemessung.multiplizieren(gesamtSatz / 100) : lohn.multiplizieren(gesamtSatz / 100);
        if (art != 1) {
            return new TmBetrag[]{lohn.multiplizieren((gesamtSatz - agSatz) / 100), ag};
        }
        return new TmBetrag[]{gesamt.minus(ag), ag};
    }

    /**
     * Returns the limit when `istGroesse` reports the wage above it, otherwise `lohn.clone()`.
     */
    private static TmBetrag bisGrenze(TmBetrag lohn, double grenze) {
        TmBetrag g = TmBetrag.parseDouble(grenze);
        return lohn.istGroesse(g) ? g : lohn.clone();
    }

    private static TmBetrag hoechstens(TmBetrag betrag, TmBetrag grenze) {
        // Returns `grenze.clone()` when the amount exceeds it, otherwise the amount itself.
        return betrag.istGroesse(grenze) ? grenze.clone() : betrag;
    }

    private static String satz(double prozent) {
        // German formatting with two to three decimals: 7.3 becomes "7,30" and 1.525 becomes
        // "1,525".
        return new DecimalFormat("0.00#", DecimalFormatSymbols.getInstance(Locale.GERMANY)).format(prozent);
    }

    // DICTRPOS: die vorbereiteten Rechnungspositionen (PositionList), frueher DATA002
    public static List loadPositionen() {
        // On the migration run the returned list is the one read from `DATA002`, each entry given
        // its new `ID_H2` by `insertInDb`; an unreadable file leaves it empty.
        List list = new ArrayList();
        // Only a missing table triggers the migration; later calls read the rows from the table.
        if (!ValidationErrors.tableExists("DICTRPOS")) {
            try {
                ValidationErrors.getConnection().createStatement().executeUpdate("CREATE TABLE IF NOT EXISTS DICTRPOS("
                        + "ID_H2 INT PRIMARY KEY AUTO_INCREMENT(1,1) NOT NULL,"
                        + "name VARCHAR,kennung VARCHAR,preis VARCHAR,einheit VARCHAR,faktor VARCHAR,summe VARCHAR)");
            } catch (SQLException e) {
                AppLog.log("Error in createTabelleIfNotExists: (DICTRPOS)\n" + e);
            }
            AppLog.log("Migration started: H2_Positionen");
            try {
                list = (List) DtoUtils.loadObject("DATA002");
            } catch (FileNotFoundException e) {
                AppLog.log("Error-Migration: H2_Positionen-1");
            }
            boolean gespeichert = true;
            // `&=` keeps inserting after a failure, so one failed row only blocks registering the
            // table.
            for (Object o : list) {
                gespeichert &= insertInDb((RechnungspositionDto) o);
            }
            // erst wenn alle Saetze in der Tabelle stehen, gilt die Migration als erledigt; sonst beim naechsten Start erneut
            if (gespeichert) {
                ValidationErrors.registerTable("DICTRPOS");
                AppLog.log("Migration is done: H2_Positionen");
            }
        } else {
            try {
                ResultSet rs = ValidationErrors.getConnection().createStatement()
                        .executeQuery("SELECT ID_H2,name,kennung,preis,einheit,faktor,summe FROM DICTRPOS");
                // Amounts are stored as strings and parsed back into `TmBetrag`.
                while (rs.next()) {
                    RechnungspositionDto r = new RechnungspositionDto();
                    r.setId(rs.getInt(1));
                    r.setName(rs.getString(2));
                    r.setKennung(rs.getString(3));
                    r.setPreis(TmBetrag.parseDbToTmbetrag_OhneException(rs.getString(4)));
                    r.setEinheit(rs.getString(5));
                    r.setFaktor(TmBetrag.parseDbToTmbetrag_OhneException(rs.getString(6)));
                    r.setSumme(TmBetrag.parseDbToTmbetrag_OhneException(rs.getString(7)));
                    list.add(r);
                }
            } catch (SQLException e) {
                AppLog.log("Error in selectFromDb: " + e + " tabNummer: DICTRPOS");
            }
        }
        return list;
    }

    /**
     * Inserts one position and writes the generated key back into the DTO; it returns false after
     * logging any SQL error.
     */
    public static boolean insertInDb(RechnungspositionDto r) {
        try {
            PreparedStatement p = ValidationErrors.getConnection().prepareStatement(
                    "INSERT INTO DICTRPOS (name,kennung,preis,einheit,faktor,summe) values (?,?,?,?,?,?)",
                    Statement.RETURN_GENERATED_KEYS);
            p.setString(1, r.getName());
            p.setString(2, r.getKennung());
            p.setString(3, r.getPreis().toString());
            p.setString(4, r.getEinheit());
            p.setString(5, r.getFaktor().toString());
            p.setString(6, r.getSumme().toString());
            p.executeUpdate();
            ResultSet rs = p.getGeneratedKeys();
            rs.next();
            r.setId(rs.getInt(1));
        } catch (SQLException e) {
            AppLog.log("Error in insertInDb: " + e);
            return false;
        }
        return true;
    }
}
