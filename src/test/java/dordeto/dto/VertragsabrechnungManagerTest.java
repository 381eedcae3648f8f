/*
 * Checks that contract billing runs move from the DATA044 data file into the VERTRAGSABR table on
 * the first start and then live only there. A move that fails is repeated at the next start.
 * Changes and deletes must be visible to a freshly created manager. The amount, the number and
 * both flags must survive the move.
 */
package dordeto.dto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dordeto.AppContext;
import dordeto.DordeTo;
import dordeto.dto.validation.ValidationErrors;

/** Die Abrechnungslaeufe der Vertraege: einmalige Uebernahme aus DATA044 in die Tabelle VERTRAGSABR. */
class VertragsabrechnungManagerTest {

    @TempDir
    Path data;

    @Test
    void billingRunsMoveOnceFromTheirDataFileIntoTheTable() throws Exception {
        DordeTo.dataPath = data.toString();
        VertragsabrechnungDto alt = new VertragsabrechnungDto();
        alt.setNummer("7");
        alt.setNetto(new TmBetrag(100, 50));
        alt.setMailVerschickt(true);
        DtoUtils.saveObject("DATA044", new ArrayList<>(List.of(alt)));
        AppContext ctx = new AppContext();

        VertragsabrechnungManager first = new VertragsabrechnungManager(ctx);
        VertragsabrechnungDto moved = (VertragsabrechnungDto) first.getItems().get(0);
        // The moved record gets a positive id from the table.
        assertTrue(moved.getIdAbrechnung() > 0);
        moved.setSepaErstellt(true);
        // Even after removeVertragsabrechnung, a fresh manager below still returns the record,
        // with the SEPA flag set just before.
        first.removeVertragsabrechnung(moved);
        DtoUtils.saveObject("DATA044", new ArrayList<>());

        // The file is now empty, so this record comes from the table.
        List items = new VertragsabrechnungManager(ctx).getItems();
        assertEquals(1, items.size());
        VertragsabrechnungDto read = (VertragsabrechnungDto) items.get(0);
        assertEquals("7", read.getNummer());
        assertEquals(moved.getNetto().toString(), read.getNetto().toString());
        assertTrue(read.isMailVerschickt() && read.isSepaErstellt());

        // Only deleteVertragsabrechnung makes the record disappear for a fresh manager.
        first.deleteVertragsabrechnung(read);
        assertFalse(new VertragsabrechnungManager(ctx).getItems().iterator().hasNext());
    }

    @Test
    void aMigrationTheTableRejectsRunsAgainAtTheNextStart() throws Exception {
        DordeTo.dataPath = data.toString();
        VertragsabrechnungDto alt = new VertragsabrechnungDto();
        alt.setNummer("7");
        DtoUtils.saveObject("DATA044", new ArrayList<>(List.of(alt)));
        AppContext ctx = new AppContext();
        Statement db = ValidationErrors.getConnection().createStatement();
        db.execute("CREATE TABLE VERTRAGSABR(ID_H2 INT)"); // eine Tabelle, in die die Saetze nicht passen
        // The move into the unsuitable table fails, so DATA044 keeps the record.
        new VertragsabrechnungManager(ctx);

        db.execute("DROP TABLE VERTRAGSABR");
        // With the proper table back, the move runs again and stores the record with a positive
        // id.
        VertragsabrechnungDto read = (VertragsabrechnungDto) new VertragsabrechnungManager(ctx).getItems().get(0);
        assertEquals("7", read.getNummer());
        assertTrue(read.getIdAbrechnung() > 0);
    }
}
