/*
 * Tests the update check against a local server process that serves the given version.txt,
 * addressed through the system property dordeto.update.url. The first test expects an UpdateDialog
 * with a label showing the server's version once the main window becomes visible. The second
 * fetches the version directly, checks isNewer on four versions, and expects null once the server
 * process is gone.
 */
package dordeto.settings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dordeto.AppContext;
import dordeto.Dialoge;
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
            boolean[] gezeigt = new boolean[1];
            Dialoge.Antwort antwort = Dialoge.answer(Dialoge.wenn(UpdateDialog.class, d -> {
                gezeigt[0] = hasLabel(d, "V2.10.61");
                d.dispose();
            }));
            // Showing the window starts the check; the handler disposes the dialog so that await
            // can return.
            SwingUtilities.invokeAndWait(() -> window.setVisible(true));
            antwort.await();
            assertTrue(gezeigt[0]);
            window.dispose();
        }
    }

    @Test
    void olderOrEqualVersionOrSilentServerMeansNoUpdate() throws Exception {
        DordeTo.dataPath = data.toString();
        AppContext ctx = new AppContext();
        Files.writeString(data.resolve("version.txt"), "V2.9.99");
        try (StubServer server = new StubServer("UpdateServer", data.resolve("version.txt"))) {
            // The URL ends in "/" rather than a file name, yet the served version comes back.
            System.setProperty("dordeto.update.url", "http://localhost:" + server.port + "/");
            assertEquals("V2.9.99", UpdateCheck.fetchNewestVersion(ctx));
        }
        assertFalse(UpdateCheck.isNewer("V2.9.99", UpdateCheck.VERSION));
        assertFalse(UpdateCheck.isNewer("V2.10.60", UpdateCheck.VERSION));
        assertTrue(UpdateCheck.isNewer("V2.10.60.1", UpdateCheck.VERSION));
        assertTrue(UpdateCheck.isNewer("V3.0", UpdateCheck.VERSION));
        // With the server process closed, the fetch yields null instead of throwing.
        assertNull(UpdateCheck.fetchNewestVersion(ctx));
    }

    /**
     * Recursive search at any depth for a JLabel whose text equals the given string.
     */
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
