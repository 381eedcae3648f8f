/*
 * Writes timestamped lines to an append-only log file in the data directory, converts dates
 * between the database text forms and the date format from the settings, and handles file dialogs,
 * PDF saving and CSV export. It also reads and writes the artikel table over JDBC and records
 * stock movements through the context's data layer. For payroll it decides the childless
 * surcharge, runs the 2016 calculation and fills the payslip template. initLogFile must run first:
 * until logFile is set, every logging method writes nothing. Many public methods are alternate
 * names that only delegate to one shared implementation.
 */
package dordeto;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.filechooser.FileNameExtensionFilter;

import dordeto.fromTemplate.HtmlPrinter;
import dordeto.settings.InvoiceUtil;


/**
 * Protokoll des Programms und allgemeine Hilfsfunktionen (Datumsangaben, Pruefungen beim Start).
 */
public class AppLog {

    /**
     * Database text forms: a day such as 2016-03-05 and a timestamp such as 2016-03-05 14:07:09.0;
     * every conversion below reads or writes one of them.
     */
    private static final String DB_DATE = "yyyy-MM-dd";
    private static final String DB_TIMESTAMP = "yyyy-MM-dd HH:mm:ss.S";
    /**
     * Stays null until initLogFile succeeds; while null, log drops each message.
     */
    private static File logFile;

    // ---- Protokoll ----

    /** Legt die Protokolldatei im Datenverzeichnis an. */
    public static void initLogFile() {
        try {
            // A null DordeTo.dataPath makes new File throw NullPointerException, which the catch
            // below turns into logging switched off.
            File dir = new File(DordeTo.dataPath);
            // The result of mkdirs is ignored; if the directory cannot be created, the first write
            // fails and log falls back to standard output.
            dir.mkdirs();
            logFile = new File(dir, "dordeto.log");
            // The start marker goes through log, so it gets the same timestamp prefix as every
            // later line.
            log("--- Start " + new Date() + " ---");
        } catch (Exception ex) {
            logFile = null;
        }
    }

    /**
     * Synchronized so lines from several threads do not interleave; the file is reopened in append
     * mode on each call and closed again, so each line is written out before log returns.
     */
    public static synchronized void log(String message) {
        if (logFile == null) {
            return;
        }
        try (PrintWriter out = new PrintWriter(new FileWriter(logFile, true))) {
            out.println(currentTimestamp() + " " + message);
        } catch (Exception ex) {
            // Write failures lose the timestamp; only the bare message reaches the console.
            System.out.println(message);
        }
    }

    /**
     * info and debug write exactly like log; there is no level filtering, so every call lands in
     * the file.
     */
    public static void info(String message) {
        log(message);
    }

    public static void debug(String message) {
        log(message);
    }

    /**
     * Error lines differ only by the FEHLER: prefix; logError below is the same entry under
     * another name.
     */
    public static void error(String message) {
        log("FEHLER: " + message);
    }

    public static void logError(String message) {
        error(message);
    }

    // ---- Pruefungen beim Start ----

    /** Stellt sicher, dass das Datenverzeichnis fuer das Hauptfenster vorhanden ist. */
    public static void checkMainFrame(AppContext ctx) {
        File dir = new File(ctx.getDataPath());
        // mkdirs runs only when the directory is missing and also creates missing parents; a
        // failed creation is only logged, nothing is thrown.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            log("Datenverzeichnis fehlt: " + dir);
        }
    }

    /**
     * Both checks return DordeTo.isExpired(); the context does not change the result.
     */
    public static boolean needsClipboardGuard(AppContext ctx) {
        return DordeTo.isExpired();
    }

    public static boolean isRestricted(AppContext ctx) {
        return DordeTo.isExpired();
    }

    // ---- Datumsangaben: Datenbank <-> Oberflaeche ----

    private static Date parse(String text, String pattern) {
        // Null or blank text gives null instead of an exception; surrounding spaces are trimmed.
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            // A new formatter per call means no SimpleDateFormat instance is shared between
            // threads. Parsing reads from the start and ignores trailing text, so a timestamp such
            // as 2016-03-05 14:07:09.0 read with the day pattern gives 5 March 2016 at midnight.
            return new SimpleDateFormat(pattern).parse(text.trim());
        } catch (ParseException ex) {
            // Unparseable text gives null, which the callers turn into an empty string.
            return null;
        }
    }

    /** Datum oder Zeitstempel der Datenbank im Datumsformat der Einstellungen. */
    public static String formatDate(AppContext ctx, String dbDate) {
        // Works for timestamps as well, because the day pattern ignores the time part.
        Date date = parse(dbDate, DB_DATE);
        // Example: with a settings format of dd.MM.yyyy, 2016-03-05 becomes 05.03.2016; empty or
        // invalid input becomes "".
        return date == null ? "" : new SimpleDateFormat(ctx.getDateFormat()).format(date);
    }

    /**
     * This method and the four after it return formatDate unchanged.
     */
    public static String formatDateForGui(AppContext ctx, String dbDate) {
        return formatDate(ctx, dbDate);
    }

    public static String formatDatum(AppContext ctx, String dbDate) {
        return formatDate(ctx, dbDate);
    }

    public static String formatStoredDate(AppContext ctx, String dbDate) {
        return formatDate(ctx, dbDate);
    }

    public static String toGuiDate(AppContext ctx, String dbDate) {
        return formatDate(ctx, dbDate);
    }

    public static String dateDbToGui(AppContext ctx, String dbDate) {
        return formatDate(ctx, dbDate);
    }

    /** Uhrzeit eines Zeitstempels der Datenbank im gegebenen Muster. */
    public static String formatTime(String pattern, String dbTimestamp) {
        // A day-only value is accepted through parseDbDate's fallback, and its time then prints as
        // 00:00:00.
        Date date = parseDbDate(dbTimestamp);
        if (date == null) {
            return "";
        }
        // Null or empty pattern falls back to HH:mm:ss, so 2016-03-05 14:07:09.0 gives 14:07:09.
        return new SimpleDateFormat(pattern == null || pattern.isEmpty() ? "HH:mm:ss" : pattern).format(date);
    }

    public static String formatWithPattern(String pattern, String dbTimestamp) {
        return formatTime(pattern, dbTimestamp);
    }

    public static String formatDateTime(AppContext ctx, String dbTimestamp) {
        // If the day part is empty, the whole result is "", so a lone time is never shown.
        String date = formatDate(ctx, dbTimestamp);
        // The time pattern comes from the settings (getFormatTmZeitLang), the day pattern from
        // getDateFormat.
        return date.isEmpty() ? "" : date + " " + formatTime(ctx.getSettings().getFormatTmZeitLang(), dbTimestamp);
    }

    public static String formatTimestamp(AppContext ctx, String dbTimestamp) {
        return formatDateTime(ctx, dbTimestamp);
    }

    public static Date parseDbDate(String dbTimestamp) {
        // The timestamp pattern goes first because the day pattern would also accept a timestamp
        // and drop its time; a day-only value fails at the missing space and is then read by the
        // day pattern as midnight.
        Date date = parse(dbTimestamp, DB_TIMESTAMP);
        return date != null ? date : parse(dbTimestamp, DB_DATE);
    }

    /** Datum der Oberflaeche als Datum der Datenbank; leer, wenn es kein gueltiges Datum ist. */
    public static String parseDate(AppContext ctx, String guiDate) {
        // Blank input returns "" without calling InvoiceUtil.normalizeDate; otherwise the Date it
        // returns is written as yyyy-MM-dd, and null becomes "".
        Date date = guiDate == null || guiDate.trim().isEmpty() ? null : InvoiceUtil.normalizeDate(ctx, guiDate.trim());
        return date == null ? "" : new SimpleDateFormat(DB_DATE).format(date);
    }

    public static String dateGuiToDb(AppContext ctx, String guiDate) {
        return parseDate(ctx, guiDate);
    }

    /** Heutiges Datum in der Oberflaeche zum Datumsvergleich. */
    public static String normalizeDateText(AppContext ctx, String guiDate) {
        // A round trip from the GUI form to the database form and back, so accepted input comes
        // back in the settings format and invalid input becomes "".
        return formatDate(ctx, parseDate(ctx, guiDate));
    }

    public static String today() {
        // Today in the database form; today(ctx) below turns it into the settings format.
        return new SimpleDateFormat(DB_DATE).format(new Date());
    }

    public static String today(AppContext ctx) {
        return formatDate(ctx, today());
    }

    public static String currentDateText(AppContext ctx) {
        return today(ctx);
    }

    /**
     * heute and now both return a new Date for the current instant.
     */
    public static Date heute() {
        return new Date();
    }

    public static Date now() {
        return new Date();
    }

    public static String currentTimestamp() {
        // The same timestamp text prefixes every log line and stamps the stock movement records.
        return InvoiceUtil.currentTimestamp();
    }

    public static String getTimestamp() {
        return currentTimestamp();
    }

    public static Date toDate(String day, String month, String year) {
        Calendar cal = Calendar.getInstance();
        // clear zeroes the time fields, so the result is midnight and two calls for the same day
        // compare equal.
        cal.clear();
        // Calendar months start at 0, hence the minus one. Parts are trimmed; non-numeric text
        // throws NumberFormatException. The calendar is lenient, so day 31, month 2, year 2020
        // gives 2 March 2020.
        cal.set(Integer.parseInt(year.trim()), Integer.parseInt(month.trim()) - 1, Integer.parseInt(day.trim()));
        return cal.getTime();
    }

    /**
     * buildDate and createDate return toDate unchanged.
     */
    public static Date buildDate(String day, String month, String year) {
        return toDate(day, month, year);
    }

    public static Date createDate(String day, String month, String year) {
        return toDate(day, month, year);
    }

    public static Date addToDate(Date date, int field, int amount) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // field is a Calendar constant; adding 1 MONTH to 31 Jan 2020 gives 29 Feb 2020, and a
        // negative amount goes back.
        cal.add(field, amount);
        return cal.getTime();
    }

    public static String dayOf(Date date) {
        // Two digits with a leading zero, such as 05; monthOf and yearOf work the same way with MM
        // and yyyy.
        return new SimpleDateFormat("dd").format(date);
    }

    public static String monthOf(Date date) {
        return new SimpleDateFormat("MM").format(date);
    }

    public static String yearOf(Date date) {
        return new SimpleDateFormat("yyyy").format(date);
    }

    /**
     * getMonatString and getJahrString return monthOf and yearOf.
     */
    public static String getMonatString(Date date) {
        return monthOf(date);
    }

    public static String getJahrString(Date date) {
        return yearOf(date);
    }

    // ---- Dateien: Auswahl, Export, Dokumente ----

    /** Der Name des Bearbeiters (Aufrufparameter user=). */
    public static String getOperatorName(AppContext ctx) {
        // Returns the static DordeTo.userName; the context is not read.
        return DordeTo.userName;
    }

    /**
     * Dateiauswahl.
     *
     * @param type 1 = Speichern, sonst Oeffnen
     * @param selectionMode JFileChooser.FILES_ONLY, DIRECTORIES_ONLY oder FILES_AND_DIRECTORIES
     * @param pdf, csv, xml der angebotene Dateityp
     * @return die gewaehlte Datei oder null
     */
    public static File chooseFile(AppContext ctx, int type, int selectionMode, String dir, String name, boolean pdf, boolean csv, boolean xml) {
        // A null or empty directory leaves the chooser on its default directory.
        JFileChooser chooser = new JFileChooser(dir == null || dir.isEmpty() ? null : dir);
        chooser.setFileSelectionMode(selectionMode);
        // At most one filter is set, pdf taking precedence over csv and csv over xml; with all
        // three false no filter is added.
        if (pdf) {
            chooser.setFileFilter(new FileNameExtensionFilter("PDF", "pdf"));
        } else if (csv) {
            chooser.setFileFilter(new FileNameExtensionFilter("CSV", "csv"));
        } else if (xml) {
            chooser.setFileFilter(new FileNameExtensionFilter("XML", "xml"));
        }
        if (name != null) {
            // The suggested name is placed in the chooser's starting directory.
            chooser.setSelectedFile(new File(chooser.getCurrentDirectory(), name));
        }
        // type 1 opens a save dialog, any other value an open dialog; both are modal over the main
        // frame.
        int result = type == 1 ? chooser.showSaveDialog(ctx.getMainFrame()) : chooser.showOpenDialog(ctx.getMainFrame());
        // Cancel, close or an error in the dialog gives null.
        return result == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile() : null;
    }

    /** Erzeugt aus dem HTML ein PDF und speichert es in einer gewaehlten Datei. */
    public static boolean saveDocument(AppContext ctx, String name, String html) {
        // name must not be null, since it is trimmed before the dialog opens; the dialog starts in
        // the last PDF export directory.
        File file = chooseFile(ctx, 1, JFileChooser.FILES_ONLY, ctx.getSettings().getVerzRechnungenPdfExport(), name.trim() + ".pdf", true, false, false);
        if (file == null) {
            return false;
        }
        try {
            // HtmlPrinter.renderPdf returns the path of a rendered PDF, which is then copied to
            // the chosen target.
            String pdf = HtmlPrinter.renderPdf(html, name);
            // The extension check ignores case: Rechnung becomes Rechnung.pdf, while a.PDF is kept
            // as it is.
            File target = file.getName().toLowerCase().endsWith(".pdf") ? file : new File(file.getPath() + ".pdf");
            // REPLACE_EXISTING overwrites an existing file at the target.
            Files.copy(new File(pdf).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            // The directory is remembered only after a successful copy, so the next save dialog
            // opens there.
            ctx.getSettings().setVerzRechnungenPdfExport(target.getParent());
            ctx.saveSettings();
            return true;
        } catch (Exception ex) {
            // On failure the error is logged and shown, the method returns false and the settings
            // stay unchanged.
            error("saveDocument " + file + ": " + ex);
            ctx.showError(ex.toString());
            return false;
        }
    }

    /** Exportiert die sichtbaren Spalten und Zeilen einer Tabelle als CSV in eine gewaehlte Datei. */
    public static void exportTable(AppContext ctx, JTable table) {
        // The suggested name carries today's date, for example export_2016-03-05.csv.
        File file = chooseFile(ctx, 1, JFileChooser.FILES_ONLY, ctx.getSettings().getVerzRechnungenExport(), "export_" + getTitleSuffix(ctx) + ".csv", false, true, false);
        if (file == null) {
            return;
        }
        // As in saveDocument, .csv is appended only when the chosen name lacks it, checked
        // case-insensitively.
        File target = file.getName().toLowerCase().endsWith(".csv") ? file : new File(file.getPath() + ".csv");
        try {
            writeCsv(table, target);
            ctx.getSettings().setVerzRechnungenExport(target.getParent());
            ctx.saveSettings();
        } catch (Exception ex) {
            error("exportTable " + target + ": " + ex);
            ctx.showError(ex.toString());
        }
    }

    public static void exportCsv(AppContext ctx, JTable table) {
        exportTable(ctx, table);
    }

    /**
     * Writes the header line and all rows as UTF-8, fields separated by semicolons; an I/O error
     * goes to the caller, which reports it.
     */
    static void writeCsv(JTable table, File file) throws java.io.IOException {
        try (PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8))) {
            StringBuilder line = new StringBuilder();
            // JTable column names and values use view indices, so the header follows the column
            // order on screen.
            for (int col = 0; col < table.getColumnCount(); col++) {
                line.append(col > 0 ? ";" : "").append(csvField(table.getColumnName(col)));
            }
            out.println(line);
            // getRowCount and getValueAt work on view rows, so a sorted or filtered table is
            // written as shown.
            for (int row = 0; row < table.getRowCount(); row++) {
                line.setLength(0);
                for (int col = 0; col < table.getColumnCount(); col++) {
                    Object value = table.getValueAt(row, col);
                    // A null cell becomes an empty quoted field.
                    line.append(col > 0 ? ";" : "").append(csvField(value == null ? "" : value.toString()));
                }
                out.println(line);
            }
        }
    }

    private static String csvField(String value) {
        // Every field is quoted and inner quotes are doubled: He said "hi" becomes "He said
        // ""hi""".
        return "\"" + value.replace("\"", "\"\"") + "\"";
    }

    /** Datumszusatz fuer Dateinamen und Titel. */
    public static String getTitleSuffix(AppContext ctx) {
        // Today as yyyy-MM-dd; the context is not read, and the four methods below return the same
        // value.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public static String getFileName(AppContext ctx) {
        return getTitleSuffix(ctx);
    }

    public static String getDateSuffix(AppContext ctx) {
        return getTitleSuffix(ctx);
    }

    public static String dateString(AppContext ctx) {
        return getTitleSuffix(ctx);
    }

    public static String logFileName(AppContext ctx) {
        return getTitleSuffix(ctx);
    }

    /**
     * Order matters: it sets the result columns 2 to 24 in loadArtikel, the parameters 1 to 23 in
     * setArtikelWerte and so puts the ID of updateArtikel at parameter 24.
     */
    private static final String ARTIKEL_SPALTEN = "createdt,updatedt,nummer,bez,bes,detbes,kat,subkat,status,einheit,barcode,"
            + "mindestbestandmenge,umsatzsteuersatz,vk1,vk2,lagerEK,lagerVK1,lagerVK2,lagerAnz,lagerDelta,zus1,zus2,zus3";

    /** Legt die Tabelle artikel an, wenn es sie noch nicht gibt, sonst werden alle Artikel gelesen. */
    public static java.util.List<dordeto.dto.ArtikelDto> loadArtikel() {
        java.util.List<dordeto.dto.ArtikelDto> list = new java.util.ArrayList<>();
        try {
            // The connection comes from ValidationErrors, which also tracks which tables exist.
            java.sql.Statement stmt = dordeto.dto.validation.ValidationErrors.getConnection().createStatement();
            if (!dordeto.dto.validation.ValidationErrors.tableExists("artikel")) {
                // Replacing each comma with " VARCHAR," and appending " VARCHAR" types every
                // column: createdt VARCHAR,updatedt VARCHAR,...,zus3 VARCHAR.
                stmt.executeUpdate("CREATE TABLE IF NOT EXISTS artikel(ID_H2 INT PRIMARY KEY AUTO_INCREMENT(1,1) NOT NULL,"
                        + ARTIKEL_SPALTEN.replace(",", " VARCHAR,") + " VARCHAR)");
                // A newly created table has no rows, so an empty list is returned at once.
                dordeto.dto.validation.ValidationErrors.registerTable("artikel");
                return list;
            }
            // Column 1 is ID_H2, followed by the 23 columns in ARTIKEL_SPALTEN order.
            java.sql.ResultSet rs = stmt.executeQuery("SELECT ID_H2," + ARTIKEL_SPALTEN + " FROM artikel");
            while (rs.next()) {
                dordeto.dto.ArtikelDto a = new dordeto.dto.ArtikelDto();
                a.setIdArtikel(rs.getInt(1));
                a.setCreatedt(rs.getString(2));
                a.setUpdatedt(rs.getString(3));
                a.setNummer(rs.getString(4));
                a.setBez(rs.getString(5));
                a.setBes(rs.getString(6));
                a.setDetbes(rs.getString(7));
                a.setKat(rs.getString(8));
                a.setSubkat(rs.getString(9));
                a.setStatus(rs.getString(10));
                a.setEinheit(rs.getString(11));
                a.setBarcode(rs.getString(12));
                a.setMindestbestandmenge(rs.getString(13));
                a.setUmsatzsteuersatz(rs.getString(14));
                a.setVk1(rs.getString(15));
                a.setVk2(rs.getString(16));
                a.setLagerEK(rs.getString(17));
                a.setLagerVK1(rs.getString(18));
                a.setLagerVK2(rs.getString(19));
                a.setLagerAnz(rs.getString(20));
                a.setLagerDelta(rs.getString(21));
                a.setZus1(rs.getString(22));
                a.setZus2(rs.getString(23));
                a.setZus3(rs.getString(24));
                list.add(a);
            }
        } catch (java.sql.SQLException ex) {
            // After an SQL error the list still holds the rows read before it.
            log("Error in selectFromDb: " + ex + " tabNummer: artikel");
        }
        return list;
    }

    /** Setzt die Werte eines Artikels in der Reihenfolge von ARTIKEL_SPALTEN ab Parameter 1. */
    private static void setArtikelWerte(java.sql.PreparedStatement pstmt, dordeto.dto.ArtikelDto a) throws java.sql.SQLException {
        // Must follow ARTIKEL_SPALTEN exactly, since value i goes to parameter i+1.
        String[] werte = {a.getCreatedt(), a.getUpdatedt(), a.getNummer(), a.getBez(), a.getBes(), a.getDetbes(), a.getKat(),
            a.getSubkat(), a.getStatus(), a.getEinheit(), a.getBarcode(), a.getMindestbestandmenge(), a.getUmsatzsteuersatz(),
            a.getVk1(), a.getVk2(), a.getLagerEK(), a.getLagerVK1(), a.getLagerVK2(), a.getLagerAnz(), a.getLagerDelta(),
            a.getZus1(), a.getZus2(), a.getZus3()};
        for (int i = 0; i < werte.length; i++) {
            pstmt.setString(i + 1, werte[i]);
        }
    }

    public static void insertArtikel(dordeto.dto.ArtikelDto a) {
        try {
            // Replacing each column name with ? yields 23 comma-separated placeholders, one per
            // column.
            java.sql.PreparedStatement pstmt = dordeto.dto.validation.ValidationErrors.getConnection().prepareStatement("INSERT INTO artikel (" + ARTIKEL_SPALTEN
                    + ") values (" + ARTIKEL_SPALTEN.replaceAll("[^,]+", "?") + ")", java.sql.Statement.RETURN_GENERATED_KEYS);
            setArtikelWerte(pstmt, a);
            pstmt.executeUpdate();
            // nach dem Speichern die neue ID in ID_H2 merken
            java.sql.ResultSet rs = pstmt.getGeneratedKeys();
            // The generated ID_H2 is written back into the record; if the insert fails, the record
            // keeps its old ID.
            rs.next();
            a.setIdArtikel(rs.getInt(1));
        } catch (java.sql.SQLException ex) {
            log("Error in insertInDb: " + ex);
        }
    }

    public static void updateArtikel(dordeto.dto.ArtikelDto a) {
        try {
            // Builds createdt=?,updatedt=?,...,zus3=? followed by the ID condition.
            java.sql.PreparedStatement pstmt = dordeto.dto.validation.ValidationErrors.getConnection().prepareStatement("UPDATE artikel SET "
                    + ARTIKEL_SPALTEN.replace(",", "=?,") + "=? WHERE ID_H2=?");
            setArtikelWerte(pstmt, a);
            // Parameter 24 follows the 23 column values.
            pstmt.setInt(24, a.getIdArtikel());
            pstmt.executeUpdate();
        } catch (java.sql.SQLException ex) {
            log("Error in updateInDb: " + ex);
        }
    }

    public static void deleteArtikel(dordeto.dto.ArtikelDto a) {
        try {
            // Deletes only the row whose ID_H2 matches the record's ID.
            java.sql.PreparedStatement pstmt = dordeto.dto.validation.ValidationErrors.getConnection().prepareStatement("DELETE FROM artikel WHERE ID_H2=?");
            pstmt.setInt(1, a.getIdArtikel());
            pstmt.executeUpdate();
        } catch (java.sql.SQLException ex) {
            log("Error in deleteInDb: " + ex);
        }
    }

    /**
     * Schreibt eine Lagerbewegung (Tabelle lagerbewegung): Geschaeftsvorfall 1 Anlegen, 2 Aendern, 3 Loeschen,
     * 4 Rechnung; Mengen im Datenbankformat, Differenz = neue - alte Anzahl.
     */
    private static void logMovement(AppContext ctx, int gevo, String artikelId, String artikelNr, String artikelName,
            String rechnungNr, String anzahlAlt, String einheitAlt, String anzahlNeu, String einheitNeu,
            String lagerIdAlt, String lagerAlt, String lagerortAlt, String lagerIdNeu, String lagerNeu, String lagerortNeu) {
        dordeto.dto.LagerbewegungDto dto = new dordeto.dto.LagerbewegungDto();
        // One timestamp is used for both creation fields, so they are always identical.
        String now = currentTimestamp();
        dto.setCreatedt(now);
        dto.setCreatetime(now);
        dto.setArtikelid(artikelId);
        dto.setArtikelnummer(artikelNr);
        dto.setArtikelname(artikelName);
        dto.setGevoid(String.valueOf(gevo));
        // The operation name is a text looked up by gevo: 1, 2 and 3 each have their own text, and
        // any other value, 4 included, gets text 56.
        dto.setGevoname(ctx.getText(gevo == 1 ? 33 : gevo == 2 ? 34 : gevo == 3 ? 7 : 56));
        dto.setRechnungNummer(rechnungNr);
        dto.setAnzahlAlt(anzahlAlt);
        dto.setEinheitAlt(einheitAlt);
        dto.setAnzahlNeu(anzahlNeu);
        dto.setEinheitNeu(einheitNeu);
        dto.setLageridAlt(lagerIdAlt);
        dto.setLagerplatzAlt(lagerAlt);
        dto.setLagerplatz2Alt(lagerortAlt);
        dto.setLageridNeu(lagerIdNeu);
        dto.setLagerplatzNeu(lagerNeu);
        dto.setLagerplatz2Neu(lagerortNeu);
        dordeto.dto.TmBetrag alt = dordeto.dto.TmBetrag.parseDbToTmbetrag_OhneException(anzahlAlt);
        dordeto.dto.TmBetrag neu = dordeto.dto.TmBetrag.parseDbToTmbetrag_OhneException(anzahlNeu);
        // Difference is new minus old: an insert from 0,00 gives the new count, a deletion to 0,00
        // gives its negative.
        dto.setDifferenz(neu.minus(alt).getTmbetragToDb());
        // The finished record is stored through the context's data layer in the lagerbewegung
        // records.
        ctx.getData().getLagerbewegungen().insert(dto);
    }

    /** Aenderung der Anzahl eines Bestands an seinem Lagerplatz. */
    public static void logLagerbewegung(AppContext ctx, String artikelId, String artikelNr, String artikelName,
            String anzahlAlt, String einheitAlt, String anzahlNeu, String einheitNeu, String lagerId, String lager, String lagerort) {
        // gevo 2 with the same storage location as old and new, and an empty invoice number.
        logMovement(ctx, 2, artikelId, artikelNr, artikelName, "", anzahlAlt, einheitAlt, anzahlNeu, einheitNeu,
                lagerId, lager, lagerort, lagerId, lager, lagerort);
    }

    public static void logBestandChange(AppContext ctx, String artikelId, String artikelNr, String artikelName,
            String anzahlAlt, String einheitAlt, String anzahlNeu, String einheitNeu, String lagerId, String lager, String lagerort) {
        logLagerbewegung(ctx, artikelId, artikelNr, artikelName, anzahlAlt, einheitAlt, anzahlNeu, einheitNeu, lagerId, lager, lagerort);
    }

    /** Neuer Bestand: von 0 auf die Anzahl. */
    public static void logBestandInsert(AppContext ctx, String artikelId, String artikelNr, String artikelName,
            String anzahl, String einheit, String lagerId, String lager, String lagerort) {
        // gevo 1, from 0,00 to the new count, in the same unit and location.
        logMovement(ctx, 1, artikelId, artikelNr, artikelName, "", "0,00", einheit, anzahl, einheit,
                lagerId, lager, lagerort, lagerId, lager, lagerort);
    }

    /** Geloeschter Bestand: von der Anzahl auf 0. */
    public static void logBestandDeleted(AppContext ctx, String artikelId, String artikelNr, String artikelName,
            String anzahl, String einheit, String lagerId, String lager, String lagerort) {
        // gevo 3, from the count down to 0,00.
        logMovement(ctx, 3, artikelId, artikelNr, artikelName, "", anzahl, einheit, "0,00", einheit,
                lagerId, lager, lagerort, lagerId, lager, lagerort);
    }

    /** Geaenderter Bestand mit altem und neuem Lagerplatz. */
    public static void logBestandUpdate(AppContext ctx, String artikelId, String artikelNr, String artikelName,
            String anzahlAlt, String einheitAlt, String anzahlNeu, String einheitNeu,
            String lagerIdAlt, String lagerAlt, String lagerortAlt, String lagerIdNeu, String lagerNeu, String lagerortNeu) {
        // gevo 2 again, but old and new location may differ here.
        logMovement(ctx, 2, artikelId, artikelNr, artikelName, "", anzahlAlt, einheitAlt, anzahlNeu, einheitNeu,
                lagerIdAlt, lagerAlt, lagerortAlt, lagerIdNeu, lagerNeu, lagerortNeu);
    }

    /** Abgang in eine Rechnung. */
    public static void logStockMovement(AppContext ctx, String artikelId, String artikelNr, String artikelName, String rechnungNr,
            String anzahlAlt, String einheitAlt, String anzahlNeu, String einheitNeu, String lagerId, String lager, String lagerort) {
        // gevo 4 is the only case that carries an invoice number.
        logMovement(ctx, 4, artikelId, artikelNr, artikelName, rechnungNr, anzahlAlt, einheitAlt, anzahlNeu, einheitNeu,
                lagerId, lager, lagerort, lagerId, lager, lagerort);
    }

    /**
     * Beitragszuschlag zur Pflegeversicherung fuer Kinderlose: ab dem Monat nach dem
     * 23. Geburtstag (ohne Geburtsdatum beim Mitarbeiter immer).
     */
    public static boolean isZuschlagPflichtig(dordeto.dto.AbrechnungDto mitarbeiter, dordeto.dto.AbrechnungDto abrechnung) {
        // A missing or unparseable birth date counts as liable.
        Date geburt = parse(mitarbeiter.getGeburtsdatum(), DB_DATE);
        if (geburt == null) {
            return true;
        }
        Calendar monat = Calendar.getInstance();
        monat.clear();
        try {
            // getName holds the month number and getYear the year; the result is the first day of
            // that month at midnight, and non-numeric values count as liable.
            monat.set(Integer.parseInt(abrechnung.getYear().trim()), Integer.parseInt(abrechnung.getName().trim()) - 1, 1);
        } catch (NumberFormatException e) {
            return true;
        }
        Calendar ab = Calendar.getInstance();
        ab.setTime(geburt);
        ab.add(Calendar.YEAR, 23);
        ab.add(Calendar.DAY_OF_MONTH, -1);
        // Birth date plus 23 years minus one day must lie before the month start. Born 15.05.1993
        // gives 14.05.2016: May 2016 is not liable, June is; born 01.06.1993 gives 31.05.2016, so
        // June 2016 is already liable.
        return ab.before(monat);
    }

    public static boolean istZuschlagPflichtig(dordeto.dto.AbrechnungDto mitarbeiter, dordeto.dto.AbrechnungDto abrechnung) {
        return isZuschlagPflichtig(mitarbeiter, abrechnung);
    }

    public static boolean istPvZuschlagPflichtig(dordeto.dto.AbrechnungDto mitarbeiter, dordeto.dto.AbrechnungDto abrechnung) {
        return isZuschlagPflichtig(mitarbeiter, abrechnung);
    }
    /**
     * Lohnabrechnung 2016: KV/PV-BBG 4.237,50; RV/ALV-BBG 6.200 West, 5.400 Ost; RV 18,7 %; ALV 3,0 %;
     * PV 2,35 % (+0,25 % Kinderlose); Insolvenzgeldumlage 0,12 %; Gleitzone 450,01 bis 850 EUR mit F 0,7547;
     * Zuschuss private KV hoechstens 7,3 %.
     */
    public static void calculate(AppContext ctx, dordeto.dto.AbrechnungDto mitarbeiter, dordeto.dto.AbrechnungDto abrechnung) {
        // The 2016 constants go as one Jahreswerte record to CalculatorDefault.berechne together
        // with both records; nothing is returned here.
        dordeto.dto.CalculatorDefault.berechne(ctx, mitarbeiter, abrechnung, new dordeto.dto.CalculatorDefault.Jahreswerte(
                2016, 4237.50, 6200, 5400, 18.7, 3.0, 2.35, 0.25, 0.12, 0.7547, 450, 850, 7.3));
    }

    /** Liest eine Datei der Lohnabrechnung (Vorlage oder Stylesheet) aus den Ressourcen. */
    public static String loadCss(String name) {
        // A missing resource yields a null stream, whose readAllBytes throws; the catch logs it
        // and returns "".
        try (java.io.InputStream in = AppLog.class.getResourceAsStream("/lohnabrechnung/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            log("Lohnabrechnung: " + name + " nicht lesbar: " + e);
            return "";
        }
    }

    /** Fuellt die Vorlage der Lohnabrechnung mit den Daten des Mitarbeiters und der Abrechnung. */
    public static String fillTemplate(AppContext ctx, dordeto.dto.AbrechnungDto mitarbeiter, dordeto.dto.AbrechnungDto ab, String html) {
        // LinkedHashMap keeps insertion order, so placeholders are replaced in the order they are
        // put here.
        java.util.Map<String, String> werte = new java.util.LinkedHashMap<>();
        werte.put("firma", ab.getCompanyAddress());
        werte.put("anschrift", ab.getAddress());
        werte.put("monat", ab.getName());
        werte.put("jahr", ab.getYear());
        werte.put("vorname", mitarbeiter.getVorname());
        werte.put("nachname", mitarbeiter.getNachname());
        werte.put("personalnummer", mitarbeiter.getPersonalnummer());
        // The date is shown in the settings format through formatDate.
        werte.put("datum", formatDate(ctx, ab.getDate()));
        werte.put("steuerklasse", ab.getTaxClass());
        werte.put("kinderfreibetraege", ab.getChildAllowance());
        werte.put("kirchensteuersatz", ab.getChurchTaxRate());
        werte.put("bundesland", ab.getState());
        werte.put("krankenkasse", ab.getInsurerName());
        // The padding guarantees five entries: 100;50 becomes 100;50;;;;; and splits into 100, 50
        // and empty strings; limit -1 keeps the trailing empties.
        String[] einzeln = (ab.getGrossBreakdown() + ";;;;;").split(";", -1);
        String[] bezeichnung = {ab.getDescription1(), ab.getDescription2(), ab.getDescription3(), ab.getDescription4(), ab.getDescription5()};
        for (int i = 0; i < 5; i++) {
            werte.put("bezeichnung" + (i + 1), bezeichnung[i]);
            // An amount is shown only where its description is non-empty.
            werte.put("betrag" + (i + 1), bezeichnung[i].isEmpty() ? "" : dordeto.dto.TmBetrag.dbToGui(ctx, einzeln[i]));
        }
        String[][] anteile = {{"kv", ab.getKrankenversicherung()}, {"pv", ab.getPflegeversicherung()},
            {"rv", ab.getRentenversicherung()}, {"alv", ab.getArbeitslosenversicherung()}};
        for (String[] a : anteile) {
            // Each insurance value holds employee share, employer share, employee rate and
            // employer rate separated by semicolons; an empty value still yields four empty parts.
            String[] t = (a[1] + ";;;;").split(";", -1);
            werte.put(a[0] + ".an", dordeto.dto.TmBetrag.dbToGui(ctx, t[0]));
            werte.put(a[0] + ".ag", dordeto.dto.TmBetrag.dbToGui(ctx, t[1]));
            // Rates are inserted as stored; only the amounts go through TmBetrag.dbToGui.
            werte.put(a[0] + ".satz.an", t[2]);
            werte.put(a[0] + ".satz.ag", t[3]);
        }
        // The same padding gives two entries for the levies and two for the subsidies below.
        String[] umlagen = (ab.getUmlagenBetraege() + ";;").split(";", -1);
        werte.put("u1", dordeto.dto.TmBetrag.dbToGui(ctx, umlagen[0]));
        werte.put("u2", dordeto.dto.TmBetrag.dbToGui(ctx, umlagen[1]));
        String[] zuschuss = (ab.getZuschuss() + ";;").split(";", -1);
        werte.put("zuschuss.kv", dordeto.dto.TmBetrag.dbToGui(ctx, zuschuss[0]));
        werte.put("zuschuss.pv", dordeto.dto.TmBetrag.dbToGui(ctx, zuschuss[1]));
        String[][] betraege = {{"brutto", ab.getGross()}, {"lohnsteuer", ab.getLohnsteuer()}, {"soli", ab.getSolidaritaetszuschlag()},
            {"kirchensteuer", ab.getKirchensteuer()}, {"zusatzbeitrag", ab.getZusatzbeitrag()}, {"insolvenzgeldumlage", ab.getUmlageBetrag()},
            {"steuern", ab.getSteuern()}, {"sozialabgaben", ab.getSozialabgaben()}, {"abzuege", ab.getAbzuege()},
            {"arbeitgeber", ab.getArbeitgeberKosten()}, {"netto", ab.getNetto()}, {"bemessungsentgelt", ab.getBemessungsentgelt()},
            {"auszahlung", ab.getNetPay()}};
        for (String[] b : betraege) {
            werte.put(b[0], dordeto.dto.TmBetrag.dbToGui(ctx, b[1]));
        }
        werte.put("hinweis", ab.getExtraInfo());
        for (java.util.Map.Entry<String, String> e : werte.entrySet()) {
            // Each #key# is replaced everywhere in the template by the value passed through
            // ComboBoxUtil.escapeHtml.
            html = html.replace("#" + e.getKey() + "#", dordeto.util.ComboBoxUtil.escapeHtml(e.getValue()));
        }
        return html;
    }
}
