package dordeto.settings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dordeto.AppContext;
import dordeto.DordeTo;
import dordeto.MainWindow;

/** Die Suche nach Updates gegen den Stand-in stubs/UpdateServer.java. */
class UpdateCheckTest {

    @TempDir
    Path data;

    @AfterEach
    void reset() {
        System.clearProperty("dordeto.update.url");
    }

    @Test
    void newerVersionOnTheServerOpensTheUpdateDialogWhenTheMainWindowAppears() throws Exception {
        DordeTo.dataPath = data.toString();
        Files.writeString(data.resolve("version.txt"), "V2.10.61\n");
        try (StubServer server = new StubServer("UpdateServer", data.resolve("version.txt"))) {
            System.setProperty("dordeto.update.url", "http://localhost:" + server.port + "/version.txt");
            MainWindow window = new MainWindow(new AppContext());
            SwingUtilities.invokeAndWait(() -> window.setVisible(true));
            UpdateDialog dialog = null;
            for (int i = 0; i < 100 && dialog == null; i++) {
                Thread.sleep(100);
                for (Window w : Window.getWindows()) {
                    if (w instanceof UpdateDialog && w.isShowing()) {
                        dialog = (UpdateDialog) w;
                    }
                }
            }
            assertTrue(dialog != null && hasLabel(dialog, "V2.10.61"));
            SwingUtilities.invokeAndWait(dialog::dispose);
            window.dispose();
        }
    }

    @Test
    void olderOrEqualVersionOrSilentServerMeansNoUpdate() throws Exception {
        DordeTo.dataPath = data.toString();
        AppContext ctx = new AppContext();
        Files.writeString(data.resolve("version.txt"), "V2.9.99");
        try (StubServer server = new StubServer("UpdateServer", data.resolve("version.txt"))) {
            System.setProperty("dordeto.update.url", "http://localhost:" + server.port + "/");
            assertEquals("V2.9.99", UpdateCheck.fetchNewestVersion(ctx));
        }
        assertFalse(UpdateCheck.isNewer("V2.9.99", UpdateCheck.VERSION));
        assertFalse(UpdateCheck.isNewer("V2.10.60", UpdateCheck.VERSION));
        assertTrue(UpdateCheck.isNewer("V2.10.60.1", UpdateCheck.VERSION));
        assertTrue(UpdateCheck.isNewer("V3.0", UpdateCheck.VERSION));
        assertNull(UpdateCheck.fetchNewestVersion(ctx));
    }

    private static boolean hasLabel(Container c, String text) {
        for (Component child : c.getComponents()) {
            if (child instanceof JLabel && text.equals(((JLabel) child).getText())
                    || child instanceof Container && hasLabel((Container) child, text)) {
                return true;
            }
        }
        return false;
    }
}
