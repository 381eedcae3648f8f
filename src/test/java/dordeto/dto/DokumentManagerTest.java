/*
 * Checks that documents stored in the DATA019 object file are copied into tables on the first
 * start and read from those tables on a later start. The file is emptied in between, so the second
 * read can only come from the tables. The first context also stores sort settings, and the second
 * start is expected to list document 10 second, with both its positions in order and its prices
 * intact.
 */
package dordeto.dto;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dordeto.AppContext;
import dordeto.DordeTo;

/** Die Dokumente: einmalige Uebernahme aus DATA019 in DOKUMENTEN/DOKUMENTENPOS, Sortierung nach Nummer. */
class DokumentManagerTest {

    @TempDir
    Path data;

    /**
     * Each given name becomes one position with price 5.
     */
    private static DokumentDto dokument(String nummer, String... positionen) {
        DokumentDto d = new DokumentDto();
        d.setDocNummer(nummer);
        for (String name : positionen) {
            RechnungspositionDto p = new RechnungspositionDto();
            p.setName(name);
            p.setPreis(new TmBetrag(5));
            d.getRechnungsPositionen().add(p);
        }
        return d;
    }

    @Test
    void documentsAndTheirPositionsMoveOnceFromTheirDataFileIntoTheTables() throws Exception {
        // The data path must point at the temporary directory before any context is created.
        DordeTo.dataPath = data.toString();
        DtoUtils.saveObject("DATA019", new ArrayList<>(List.of(dokument("2", "Miete"), dokument("10", "Wartung", "Anfahrt"))));
        AppContext first = new AppContext();
        first.getSettings().setSortierung4(2);
        first.getSettings().setSortierung4r(true);
        assertEquals(2, first.getData().getDocuments().getDokumente().size());
        first.saveSettings();
        // Emptying the file proves that the next start reads the documents from the tables and not
        // from the file.
        DtoUtils.saveObject("DATA019", new ArrayList<>());

        List docs = new AppContext().getData().getDocuments().getDokumente();
        DokumentDto zehn = (DokumentDto) docs.get(1);
        assertEquals("10", zehn.getDocNummer());
        assertEquals(2, zehn.getRechnungsPositionen().size());
        RechnungspositionDto anfahrt = (RechnungspositionDto) zehn.getRechnungsPositionen().get(1);
        assertEquals("Anfahrt", anfahrt.getName());
        assertEquals(new TmBetrag(5).toString(), anfahrt.getPreis().toString());
        assertEquals("Miete", ((RechnungspositionDto) ((DokumentDto) docs.get(0)).getRechnungsPositionen().get(0)).getName());
    }
}
