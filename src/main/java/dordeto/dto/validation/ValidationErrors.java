/*
 * Holds two separate jobs. An instance collects the messages of one input check: every add method
 * ends in addError, which appends to one list. checkAmount adds a field label when an amount is
 * missing but required, or when it cannot be parsed, and show lists all messages in one error
 * dialog. The static part keeps one shared H2 connection to the database file in the data
 * directory and reopens it when it is closed or the directory changes. It also keeps a TABELLEN
 * registry of table names, reads and writes rows of AUSGABENBILDE, and lets calculate hand a
 * payroll run to CalculatorDefault with fixed yearly values.
 */
package dordeto.dto.validation;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.DordeTo;
import dordeto.dto.TmBetrag;

/**
 * Sammelt die Meldungen einer Eingabepruefung; haelt ausserdem die eingebettete H2-Datenbank im
 * Datenverzeichnis und das Verzeichnis der dort angelegten Tabellen.
 */
public class ValidationErrors {

    public static final String TEMPLATE_A = "A";
    public static final String TEMPLATE_B = "B";
    public static final String TEMPLATE_C = "C";
    public static final String TEMPLATE_D = "D";
    public static final String TEMPLATE_E = "E";
    public static final String TEMPLATE_F = "F";
    public static final String TEMPLATE_G = "G";
    public static final String TEMPLATE_H = "H";
    public static final String TEMPLATE_I = "I";
    public static final String TEMPLATE_J = "J";

    /**
     * Shared by all callers and guarded by the class lock in getConnection and process;
     * connectionPath records which database file the connection belongs to.
     */
    private static Connection connection;
    private static String connectionPath;
    /**
     * Stops the shutdown hook from being registered again on each reconnect.
     */
    private static boolean hookInstalled;

    /**
     * Messages are kept in the order they were added; duplicates stay in the list.
     */
    private final List<String> errors = new ArrayList<>();

    // ---- Meldungen einer Eingabepruefung ----

    public void addError(String message) {
        errors.add(message);
    }

    public void addMessage(String message) {
        addError(message);
    }

    public void addDuplicate(String message) {
        addError(message);
    }

    public void addInvalid(String field) {
        addError(field);
    }

    public void addMissing(String field) {
        addError(field);
    }

    public void addMissingField(String field) {
        addMissing(field);
    }

    public void addRequired(String field) {
        addMissing(field);
    }

    public void addRequiredField(String field) {
        addMissing(field);
    }

    /** Prueft ein Betragsfeld; ein leeres Feld ist nur erlaubt, wenn optional gesetzt ist. */
    public void checkAmount(AppContext ctx, JTextField field, String label, boolean optional) {
        // Input that is only whitespace counts as empty, and the trimmed text is what gets parsed.
        String text = field.getText().trim();
        if (text.isEmpty()) {
            if (!optional) {
                addMissing(label);
            }
        } else {
            try {
                // The parsed amount is thrown away; only whether parsing throws matters, and any
                // exception marks the field invalid.
                TmBetrag.getGuiToTmbetrag(ctx, text);
            } catch (Exception ex) {
                addInvalid(label);
            }
        }
    }

    public void checkAmount(AppContext ctx, JTextField field, String label) {
        checkAmount(ctx, field, label, false);
    }

    public boolean hasErrors() {
        return !errors.isEmpty();
    }

    public void show(AppContext ctx) {
        StringBuilder text = new StringBuilder();
        for (String error : errors) {
            text.append(error).append('\n');
        }
        // Each message ends with a newline, so the dialog shows one per line; show does not check
        // hasErrors, and with no messages it opens a dialog with no text.
        JOptionPane.showMessageDialog(ctx.getMainFrame(), text.toString(), ctx.getText(29), JOptionPane.ERROR_MESSAGE);
    }

    public void showErrors(AppContext ctx) {
        show(ctx);
    }

    // ---- eingebettete Datenbank ----

    /** Die Verbindung zur H2-Datenbank im Datenverzeichnis; beim Programmende wird sie geschlossen. */
    public static synchronized Connection getConnection() throws SQLException {
        // The path is rebuilt from DordeTo.dataPath on each call, so after the data directory
        // changes, the next call connects to the new file.
        String path = new File(DordeTo.dataPath, "dordeto").getAbsolutePath();
        if (connection == null || connection.isClosed() || !path.equals(connectionPath)) {
            // Any old connection is closed first, so switching paths does not leave the previous
            // connection open.
            process();
            connection = DriverManager.getConnection("jdbc:h2:file:" + path, "sa", "");
            connectionPath = path;
            if (!hookInstalled) {
                // Registered on the first successful connection only; later reconnects keep the
                // same hook.
                Runtime.getRuntime().addShutdownHook(new WorkerThread());
                hookInstalled = true;
            }
        }
        return connection;
    }

    /** Schliesst die Datenbankverbindung. */
    public static synchronized void process() {
        // A close error is only logged, and the field is cleared either way, so the next
        // getConnection opens a fresh connection.
        if (connection != null) {
            try {
                connection.close();
            } catch (SQLException ex) {
                AppLog.log("DB close: " + ex);
            }
            connection = null;
        }
    }

    private static void createRegistry() throws SQLException {
        try (Statement stmt = getConnection().createStatement()) {
            // Runs before every registry read or write, so TABELLEN exists even in a new database
            // file.
            stmt.executeUpdate("CREATE TABLE IF NOT EXISTS TABELLEN(NAME VARCHAR PRIMARY KEY)");
        }
    }

    /** Ob die Tabelle schon angelegt (und ihre alten Daten uebernommen) wurde. */
    public static boolean isTableRegistered(String name) {
        try {
            createRegistry();
            try (PreparedStatement ps = getConnection().prepareStatement("SELECT NAME FROM TABELLEN WHERE NAME = ?")) {
                // Names are upper-cased here and in registerTable, so lookups ignore case: after
                // registering "kunden", both "Kunden" and "KUNDEN" report true.
                ps.setString(1, name.toUpperCase());
                try (ResultSet rs = ps.executeQuery()) {
                    return rs.next();
                }
            }
        } catch (SQLException ex) {
            AppLog.log("isTableRegistered " + name + ": " + ex);
            // A database error is logged and reported as "not registered".
            return false;
        }
    }

    public static boolean tableExists(String name) {
        return isTableRegistered(name);
    }

    public static void registerTable(String name) {
        try {
            createRegistry();
            // MERGE keyed on NAME inserts a missing name and leaves an existing row as it is, so
            // registering the same table twice adds no second row.
            try (PreparedStatement ps = getConnection().prepareStatement("MERGE INTO TABELLEN(NAME) KEY(NAME) VALUES(?)")) {
                ps.setString(1, name.toUpperCase());
                ps.executeUpdate();
            }
        } catch (SQLException ex) {
            AppLog.log("registerTable " + name + ": " + ex);
        }
    }

    public void add(String message) {
        addError(message);
    }

    /**
     * Lohnabrechnung 2018: KV/PV-BBG 4.425; RV/ALV-BBG 6.500 West, 5.800 Ost; RV 18,6 %; ALV 3,0 %;
     * PV 2,55 % (+0,25 % Kinderlose); Insolvenzgeldumlage 0,06 %; Gleitzone 450,01 bis 850 EUR mit F 0,7566;
     * Zuschuss private KV hoechstens 7,3 %.
     */
    public static void calculate(AppContext ctx, dordeto.dto.AbrechnungDto mitarbeiter, dordeto.dto.AbrechnungDto abrechnung) {
        // Passes the year's limits and rates to CalculatorDefault.berechne in the order the
        // Jahreswerte constructor takes them; this method computes nothing itself.
        dordeto.dto.CalculatorDefault.berechne(ctx, mitarbeiter, abrechnung, new dordeto.dto.CalculatorDefault.Jahreswerte(
                2018, 4425, 6500, 5800, 18.6, 3.0, 2.55, 0.25, 0.06, 0.7566, 450, 850, 7.3));
    }

    /** Die Seiten (Bilder) aller Ausgaben (Tabelle AUSGABENBILDE). */
    public static List selectBilder() {
        List list = new ArrayList();
        try {
            ResultSet rs = getConnection().createStatement().executeQuery(
                    "SELECT IDAusgabe,bezeichnung,pfad,groesse FROM AUSGABENBILDE");
            // Each row becomes a BildDto, with columns read by position in the order of the SELECT
            // list; if an SQL error occurs, the rows read so far are returned.
            while (rs.next()) {
                dordeto.dto.BildDto b = new dordeto.dto.BildDto();
                b.setIdAusgabe(rs.getInt(1));
                b.setBezeichnung(rs.getString(2));
                b.setPfad(rs.getString(3));
                b.setGroesse(rs.getString(4));
                list.add(b);
            }
        } catch (SQLException e) {
            AppLog.log("Error in selectFromDb: " + e + " tabNummer: AUSGABENBILDE");
        }
        return list;
    }

    public static void insertBild(dordeto.dto.BildDto b) {
        try {
            PreparedStatement ps = getConnection().prepareStatement(
                    "INSERT INTO AUSGABENBILDE (IDAusgabe,bezeichnung,pfad,groesse) values (?,?,?,?)");
            ps.setInt(1, b.getIdAusgabe());
            ps.setString(2, b.getBezeichnung());
            ps.setString(3, b.getPfad());
            ps.setString(4, b.getGroesse());
            ps.executeUpdate();
        } catch (SQLException e) {
            // Errors are only logged, so the caller is not told whether the row was written.
            AppLog.log("Error in insertInDb: " + e);
        }
    }
}
