/*
 * Runs the settings dialog's online save against a local server process started by StubServer,
 * whose address travels in the system property dordeto.webservice.url. Each send answers the
 * resulting message with OK and returns its text, and the last word of that text is the record's
 * code. The server writes one properties file per code into the received directory, and the test
 * reads z1 and preisart from it. After the server is closed, a third send reports the failure.
 */
package dordeto.settings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dordeto.AppContext;
import dordeto.Dialoge;
import dordeto.DordeTo;
import dordeto.MainWindow;

/** "Einstellungen online speichern" gegen den Stand-in stubs/SettingsServer.java. */
class OnlineSettingsTest {

    @TempDir
    Path data;

    @AfterEach
    void reset() {
        // The property is JVM-wide, so it is removed after each test.
        System.clearProperty("dordeto.webservice.url");
    }

    @Test
    void sendingTwiceStoresTwoRecordsUnderTheirCodesAndAStoppedServerShowsTheError() throws Exception {
        DordeTo.dataPath = data.toString();
        AppContext ctx = new AppContext();
        MainWindow window = new MainWindow(ctx);
        Path received = data.resolve("received");
        SettingsDialog dialog;
        try (StubServer server = new StubServer("SettingsServer", received)) {
            // The port comes from the server process; the property is set before the dialog is
            // created.
            System.setProperty("dordeto.webservice.url", "http://localhost:" + server.port + "/web-services/");
            dialog = new SettingsDialog(window, ctx);
            dialog.addressLine1Field.setText("Holzwerk Sommer GmbH");
            String first = code(send(dialog));
            dialog.addressLine1Field.setText("Erfurter Handel");
            String second = code(send(dialog));
            assertEquals("Holzwerk Sommer GmbH/N", stored(received, first));
            assertEquals("Erfurter Handel/N", stored(received, second));
        }
        // close() has stopped the server process by now, so this request cannot reach it.
        assertTrue(send(dialog).contains("nicht gespeichert"));
        window.dispose();
    }

    /** Klickt "online speichern" und liefert den Text der Meldung, die danach erscheint. */
    private static String send(SettingsDialog dialog) throws Exception {
        Dialoge.Antwort antwort = Dialoge.answer(Dialoge.option(JOptionPane.OK_OPTION));
        SwingUtilities.invokeLater(() -> dialog.saveOnlineButtonActionPerformed(null));
        antwort.await();
        return antwort.meldungen.get(0);
    }

    /**
     * Takes everything after the last space; with no space lastIndexOf gives -1 and the whole
     * message comes back.
     */
    private static String code(String message) {
        return message.substring(message.lastIndexOf(' ') + 1);
    }

    /**
     * Reads the file named after the code and joins z1 and preisart with a slash; a missing key
     * shows up as "null".
     */
    private static String stored(Path dir, String code) throws Exception {
        Properties p = new Properties();
        try (Reader in = Files.newBufferedReader(dir.resolve(code + ".properties"))) {
            p.load(in);
        }
        return p.getProperty("z1") + "/" + p.getProperty("preisart");
    }
}
