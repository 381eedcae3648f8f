package dordeto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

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
        assertEquals(1, first.getSettings().getUsage().getStats().getStarts());
        MainWindow window = new MainWindow(first);
        assertSame(window, first.getMainFrame());
        first.set("num.artikel.nr", "41");
        assertEquals("Fehler", first.getText(29));
        assertFalse(first.getText(99999).isEmpty());
        window.dispose();

        AppContext second = new AppContext();
        assertEquals(2, second.getSettings().getUsage().getStats().getStarts());
        assertEquals("41", second.get("num.artikel.nr"));
    }

    @Test
    void damagedDataFileDoesNotStopTheStart() throws Exception {
        DordeTo.dataPath = data.toString();
        Files.writeString(data.resolve("DATA001"), "kein xml");
        AppContext ctx = new AppContext();
        assertEquals("dd.MM.yyyy", ctx.getDateFormat());
    }
}
