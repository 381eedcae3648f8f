/*
 * Checks three parts of expense handling: expenses move from the DATA012 data file into the
 * database, assets are written down year by year, and payees are stored and looked up by name and
 * street. Each test first points DordeTo.dataPath at its own temporary directory. Only then does
 * it write data files or create an AppContext. In the payee test, a dropped table makes the
 * database refuse writes, and the test checks that the error is shown and that the in-memory list
 * stays as it was.
 */
package dordeto.abrechnung.ausgabe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dordeto.AppContext;
import dordeto.Dialoge;
import dordeto.DordeTo;
import dordeto.dto.AusgabeDto;
import dordeto.dto.AusgempDto;
import dordeto.dto.AusgempRepository;
import dordeto.dto.BildDto;
import dordeto.dto.DtoUtils;
import dordeto.dto.TmBetrag;
import dordeto.fromTemplate.TmObject;

/** Ausgaben: Uebernahme aus DATA012, Abschreibung der Wirtschaftsgueter, Empfaenger der Ausgaben. */
class AusgabenAbrechnungTest {

    @TempDir
    Path data;

    /**
     * Builds an expense flagged "J" as an asset. The useful life is a month count given as text:
     * 36 months for 1200 gives 400 a year in the table below.
     */
    private static AusgabeDto ausgabe(String datum, long netto, String nutzdauer) {
        AusgabeDto a = new AusgabeDto();
        a.setDatum(datum);
        a.setBetragNetto(new TmBetrag(netto));
        a.setWirtschaftsgut("J");
        a.setNutzdauer(nutzdauer);
        return a;
    }

    /**
     * Amounts are compared by their string form, so the assertions do not depend on how TmBetrag
     * defines equality.
     */
    private static String euro(Object betrag) {
        return betrag.toString();
    }

    @Test
    void assetBoughtInJulyIsDepreciatedMonthlyOverItsYearsDownToOneEuro() throws Exception {
        DordeTo.dataPath = data.toString();
        AusgabeDto laptop = ausgabe("01.07.2020", 1200, "36");
        BildDto beleg = new BildDto();
        beleg.setPfad("beleg.pdf");
        laptop.getSeiten().add(beleg);
        DtoUtils.saveObject("DATA012", new ArrayList<>(List.of(laptop, ausgabe("02.03.2021", 100, "12"))));
        AppContext ctx = new AppContext();

        // Of the two migrated expenses only the 1200 asset comes back, and it still carries its
        // receipt page, so the migration keeps attached pages.
        List<AusgabeDto> assets = AusgabenAbrechnung.getExpensesAboveLimit2(ctx);
        assertEquals(1, assets.size());
        assertEquals("beleg.pdf", ((BildDto) assets.get(0).getSeiten().get(0)).getPfad());
        // A year before the purchase date has no depreciation row at all.
        assertNull(AusgabenAbrechnung.depreciationForYear(2019, assets.get(0)));
        // Each row is year, opening value, depreciation and closing value. For 2020, 1200 over 36
        // months is 33.33 a month, and July to December is 6 months, giving 200. 2021 and 2022
        // take a full 400 each. The 2023 closing value is held at 1 instead of 0, and 2024 writes
        // nothing off.
        String[][] expected = { { "2020", "1200", "200", "1000" }, { "2021", "1000", "400", "600" },
                { "2022", "600", "400", "200" }, { "2023", "200", "200", "1" }, { "2024", "1", "0", "1" } };
        for (String[] row : expected) {
            TmObject year = AusgabenAbrechnung.depreciationForYear(Integer.parseInt(row[0]), assets.get(0));
            assertEquals(euro(new TmBetrag(Long.parseLong(row[1]))), euro(year.getObject1()), row[0]);
            assertEquals(euro(new TmBetrag(Long.parseLong(row[2]))), euro(year.getObject2()), row[0]);
            assertEquals(euro(new TmBetrag(Long.parseLong(row[3]))), euro(year.getObject3()), row[0]);
        }
        // The 2021 total holds only the asset's 400; the 100 expense adds nothing.
        assertEquals(euro(new TmBetrag(400)), euro(AusgabenAbrechnung.sumDepreciation(ctx, 2021)));
        assertEquals(2020, AusgabenAbrechnung.lastBookingYear(ctx));

        // DATA012 is emptied, yet a new context still sees both expenses, so they are read from
        // the table and are not migrated a second time.
        DtoUtils.saveObject("DATA012", new ArrayList<>());
        assertEquals(2, new AppContext().getDatenbank().getExpenses().selectAll().size());
    }

    @Test
    void payeeIsFoundByNameAndStreet() throws Exception {
        DordeTo.dataPath = data.toString();
        AppContext ctx = new AppContext();
        AusgempRepository payees = new AusgempRepository(ctx);
        for (String[] p : new String[][] { { "Stadtwerke", "Hauptstr. 1" }, { "Stadtwerke", "Ringstr. 5" } }) {
            AusgempDto e = new AusgempDto();
            e.setEmpfaenger1(p[0]);
            e.setStrasse(p[1]);
            payees.add(e);
        }

        // A second repository on the same context finds the same record with the same id.
        AusgempDto found = new AusgempRepository(ctx).findByRecipientAndStreet("Stadtwerke", "Ringstr. 5");
        assertEquals("Ringstr. 5", found.getStrasse());
        assertEquals(payees.findByRecipientAndStreet("Stadtwerke", "Ringstr. 5").getId(), found.getId());
        assertNull(payees.findByRecipientAndStreet("Stadtwerke", "Ringstr. 7"));

        // die Datenbank nimmt weder Aenderung noch neuen Empfaenger an: beides wird gemeldet, der neue fehlt in der Liste
        dordeto.dto.validation.ValidationErrors.getConnection().createStatement().execute("DROP TABLE AUSGEMP");
        // One OK answer is queued for each of the two error dialogs that the failed update and the
        // failed add open.
        Dialoge.Antwort antwort = Dialoge.answer(Dialoge.option(JOptionPane.OK_OPTION), Dialoge.option(JOptionPane.OK_OPTION));
        found.setPlz("01067");
        payees.update(found);
        AusgempDto neu = new AusgempDto();
        neu.setEmpfaenger1("Post");
        payees.add(neu);
        // Blocks until both queued answers have been used.
        antwort.await();
        assertEquals(List.of("Es ist ein Fehler aufgetreten.", "Es ist ein Fehler aufgetreten."), antwort.meldungen);
        // The rejected new payee is not added to the repository's list.
        assertEquals(2, payees.getAusgemps().size());
    }
}
