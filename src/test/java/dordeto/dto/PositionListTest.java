/*
 * Checks that prepared invoice positions move from the DATA002 data file into the DICTRPOS table
 * on the first start, and are afterwards read only from the table. A failed move is repeated at
 * the next start. Each test points DordeTo.dataPath at its own temporary directory before writing
 * the file.
 */
package dordeto.dto;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dordeto.AppContext;
import dordeto.DordeTo;
import dordeto.dto.validation.ValidationErrors;

/** Die vorbereiteten Rechnungspositionen: einmalige Uebernahme aus DATA002 in die Tabelle DICTRPOS. */
class PositionListTest {

    @TempDir
    Path data;

    @Test
    void positionsMoveOnceFromTheirDataFileIntoTheTable() throws Exception {
        DordeTo.dataPath = data.toString();
        RechnungspositionDto alt = new RechnungspositionDto();
        alt.setKennung("W1");
        alt.setName("Wartung");
        alt.setPreis(new TmBetrag(80));
        DtoUtils.saveObject("DATA002", new ArrayList<>(List.of(alt)));
        // The first context moves W1 from the file into the table; a new position is then added
        // beside it.
        PositionList first = new AppContext().getData().getProducts();
        RechnungspositionDto neu = new RechnungspositionDto();
        neu.setKennung("A1");
        neu.setName("Anfahrt");
        first.add(neu);
        // The file is emptied, so anything the second context finds must come from the table.
        DtoUtils.saveObject("DATA002", new ArrayList<>());

        PositionList second = new AppContext().getData().getProducts();
        assertEquals(2, second.getPositionen().size());
        assertEquals(new TmBetrag(80).toString(), second.findByKennung("W1").getPreis().toString());
        // "anf" finds the name "Anfahrt" whatever the case.
        List found = second.search("anf");
        assertEquals(1, found.size());
        assertEquals("A1", ((RechnungspositionDto) found.get(0)).getKennung());
    }

    @Test
    void aMigrationTheTableRejectsRunsAgainAtTheNextStart() throws Exception {
        DordeTo.dataPath = data.toString();
        RechnungspositionDto alt = new RechnungspositionDto();
        alt.setKennung("W1");
        DtoUtils.saveObject("DATA002", new ArrayList<>(List.of(alt)));
        Statement db = ValidationErrors.getConnection().createStatement();
        db.execute("CREATE TABLE DICTRPOS(ID_H2 INT)"); // eine Tabelle, in die die Saetze nicht passen
        // Moving the data into this unsuitable table fails.
        new AppContext().getData().getProducts();

        // The file still holds W1 and the proper table can be created again, so the next context
        // repeats the move.
        db.execute("DROP TABLE DICTRPOS");
        assertEquals("W1", new AppContext().getData().getProducts().findByKennung("W1").getKennung());
    }
}
