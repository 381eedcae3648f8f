package dordeto.settings;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

import javax.swing.SwingUtilities;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.MainWindow;

/**
 * Sucht beim Update-Server nach einer neueren Version als der laufenden und zeigt sie im UpdateDialog.
 * Die Adresse des Servers: Systemeigenschaft/Einstellung "dordeto.update.url".
 */
public final class UpdateCheck {

    public static final String VERSION = "V2.10.60";

    private UpdateCheck() {
    }

    /** Die neueste Version laut Update-Server, oder null, wenn er nicht antwortet. */
    public static String fetchNewestVersion(AppContext app) {
        String url = app.getServiceUrl("dordeto.update.url", "http://" + app.getText(10) + "/version.txt");
        try {
            URLConnection connection = new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                String line = reader.readLine();
                return line != null && line.trim().matches("V?[0-9]{1,6}(\\.[0-9]{1,6})*") ? line.trim() : null;
            }
        } catch (Exception ex) {
            AppLog.log("Update-Suche " + url + ": " + ex);
            return null;
        }
    }

    /** true, wenn version (z. B. "V2.11.0") neuer ist als current; verglichen werden die Zahlen der Reihe nach. */
    public static boolean isNewer(String version, String current) {
        String[] a = version.replaceAll("[^0-9.]", "").split("\\.");
        String[] b = current.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length && !a[i].isEmpty() ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length && !b[i].isEmpty() ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    /**
     * Fragt im Hintergrund nach der neuesten Version; ist sie neuer, oeffnet sich der UpdateDialog.
     * Beim Start (manual=false) bleibt ein stummer Server ohne Meldung, aus dem Menue wird das Ergebnis gemeldet.
     */
    public static void check(AppContext app, MainWindow frame, boolean manual) {
        Thread thread = new Thread(() -> {
            String version = fetchNewestVersion(app);
            SwingUtilities.invokeLater(() -> {
                if (version != null && isNewer(version, VERSION)) {
                    new UpdateDialog(app, frame, version);
                } else if (manual && version == null) {
                    app.showError(app.textByKey("menu.update.fehler"));
                } else if (manual) {
                    app.showMessage(app.textByKey("menu.update.aktuell") + " (" + VERSION + ")");
                }
            });
        }, "Update-Suche");
        thread.setDaemon(true);
        thread.start();
    }
}
