/*
 * Starts the application on a temp data directory and checks what survives into a second start:
 * the start counter and a stored property. It also checks the text lookup, the action that opens
 * the stock movements, backups and a start over a damaged data file.
 */
package dordeto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Der Start: Controller und Hauptfenster auf einem neuen Datenverzeichnis, dann ein zweiter Start. */
class StartTest {

    @TempDir
    Path data;

    @Test
    void firstStartCountsOneAndSecondStartFindsTheSavedData() throws Exception {
        DordeTo.dataPath = data.toString();
        AppContext first = new AppContext();
        // An empty directory makes this the first start, so the counter reads 1; the second
        // context on the same path reads 2.
        assertEquals(1, first.getSettings().getUsage().getStats().getStarts());
        MainWindow window = new MainWindow(first);
        assertSame(window, first.getMainFrame());
        first.set("num.artikel.nr", "41");
        // Text number 29 is "Fehler", and even an unknown number like 99999 yields non-empty text.
        assertEquals("Fehler", first.getText(29));
        assertFalse(first.getText(99999).isEmpty());
        MainWindow.handleAction3500(window, null);
        javax.swing.JTabbedPane sub = (javax.swing.JTabbedPane) window.getWarehouseTab().getStockMovementsPanel().getParent();
        assertSame(window.getWarehouseTab().getStockMovementsPanel(), sub.getSelectedComponent());
        window.dispose();

        AppContext second = new AppContext();
        assertEquals(2, second.getSettings().getUsage().getStats().getStarts());
        assertEquals("41", second.get("num.artikel.nr"));
    }

    @Test
    void backupCopiesTheDataIntoANewDatedFolderOrAnswersNull() throws Exception {
        DordeTo.dataPath = data.resolve("daten").toString();
        AppContext ctx = new AppContext();
        ctx.set("num.artikel.nr", "7");
        Path target = data.resolve("sicherung");
        String backup = dordeto.settings.BackupManager.createBackup(null, target.toString(), true);
        // The returned backup folder must hold the data files DATA003 and DATA009.
        assertTrue(Files.exists(Path.of(backup, "DATA003")) && Files.exists(Path.of(backup, "DATA009")));
        Files.writeString(data.resolve("datei"), "x");
        // When the target is an existing plain file, createBackup answers null.
        assertEquals(null, dordeto.settings.BackupManager.createBackup(null, data.resolve("datei").toString(), true));
    }

    @Test
    void damagedDataFileDoesNotStopTheStart() throws Exception {
        DordeTo.dataPath = data.toString();
        // A data file that is not XML must not stop the context from starting; the date format
        // still comes out as dd.MM.yyyy.
        Files.writeString(data.resolve("DATA001"), "kein xml");
        AppContext ctx = new AppContext();
        assertEquals("dd.MM.yyyy", ctx.getDateFormat());
    }
}
