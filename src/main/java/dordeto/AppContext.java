/*
 * Holds the state shared by the whole program: the settings object and a string key/value map,
 * both loaded through DtoUtils when an instance is built and replaced by defaults if loading
 * fails, plus the data access object, which is created last. Texts come from classpath properties
 * files for each language, cached statically, falling back to German and then to the key itself. A
 * static main window reference, set by MainWindow, is the parent of every dialog and the target of
 * cursor and refresh calls. Static comparators serve table sorting. Many public methods are
 * aliases that delegate to one implementation.
 */
package dordeto;

import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.JOptionPane;

import dordeto.dto.DtoUtils;
import dordeto.dto.Datenbank;
import dordeto.dto.EinstellungenDto;
import dordeto.dto.TmBetrag;
import dordeto.fromTemplate.footnote.Step;

/**
 * Der Controller des Programms: Texte, Einstellungen, Datenzugriff und das Hauptfenster.
 */
public class AppContext {

    /**
     * Storage keys for DtoUtils; saveSettings always writes the settings object under the first
     * key and the values map under the other.
     */
    private static final String SETTINGS_KEY = "DATA001";
    private static final String VALUES_KEY = "DATA003";
    /**
     * Cache of loaded text sets keyed by language code, shared by all instances; texts()
     * synchronizes on it so each language is loaded once.
     */
    private static final Map<String, Properties> TEXTS = new HashMap<>();
    /**
     * Null until MainWindow's constructor calls setMainFrame; until then cursor and refresh calls
     * do nothing and dialogs open without a parent.
     */
    private static MainWindow mainFrame;
    private static boolean initialized;

    private EinstellungenDto settings;
    private final String language;
    /**
     * Free-form settings; every change through set or reset is persisted at once together with the
     * settings object.
     */
    private HashMap<String, String> values;
    private final Datenbank data;

    public AppContext() {
        try {
            // A stored object of another class makes the cast throw ClassCastException, a
            // RuntimeException, so it also falls through to the defaults.
            settings = (EinstellungenDto) DtoUtils.loadObject(SETTINGS_KEY);
        } catch (FileNotFoundException | RuntimeException ex) {
            settings = new EinstellungenDto();
            // Defaults: German date and time formats, euro, dot as thousands separator and comma
            // as decimal separator; they are only persisted on the next saveSettings.
            settings.setLang(DordeTo.language);
            settings.setFormatTmDatum("dd.MM.yyyy");
            settings.setFormatTmZeitLang("HH:mm:ss");
            settings.setFormatTmZeitKurz("HH:mm");
            settings.setWaehrung("€");
            settings.setTmbetragTsnd(".");
            settings.setTmbetragCent(",");
        }
        try {
            // Because of generic erasure the cast only checks that the object is a HashMap; any
            // other type falls back to an empty map.
            values = (HashMap<String, String>) DtoUtils.loadObject(VALUES_KEY);
        } catch (FileNotFoundException | RuntimeException ex) {
            values = new HashMap<>();
        }
        // Fixed for this instance's lifetime, so changing the language in the settings later does
        // not change textByKey results on this instance.
        language = settings.getLang();
        settings.getUsage();
        // Created last, so settings, values and language are already assigned when Datenbank
        // receives this; the data field itself is still null at that moment.
        data = new Datenbank(this);
    }

    // ---- Texte ----

    private static Properties texts(String lang) {
        // A missing resource leaves an empty Properties that is still cached, so later lookups
        // fall back without retrying the load; a load error is logged and the empty or partial set
        // is cached as well.
        synchronized (TEXTS) {
            Properties p = TEXTS.get(lang);
            if (p == null) {
                p = new Properties();
                // For lang "en" the resource is /texts/texts_en.properties.
                try (InputStream in = AppContext.class.getResourceAsStream("/texts/texts_" + lang + ".properties")) {
                    if (in != null) {
                        // Read through a UTF-8 reader because Properties.load on a raw stream
                        // assumes ISO-8859-1.
                        p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
                    }
                } catch (Exception ex) {
                    AppLog.log("Texte " + lang + ": " + ex);
                }
                TEXTS.put(lang, p);
            }
            return p;
        }
    }

    public String getMessageForLanguage(String key, String lang) {
        String value = texts(lang).getProperty(key);
        // Lookup chain: requested language, then "de", then the key itself; a key "fehler" missing
        // in both files comes back as "fehler".
        return value != null ? value : texts("de").getProperty(key, key);
    }

    public String textByKey(String key) {
        return getMessageForLanguage(key, getLanguage());
    }

    public String getText(int nr) {
        // Numeric text ids are stored as decimal string keys, so getText(60) looks up "60".
        return textByKey(String.valueOf(nr));
    }

    public String translate(int nr) {
        return getText(nr);
    }

    public String text(int nr) {
        return getText(nr);
    }

    public String getString(int nr) {
        return getText(nr);
    }

    public String getMessage(int nr) {
        return getText(nr);
    }

    public String translate(String key) {
        return textByKey(key);
    }

    public String getLabel(String key) {
        return textByKey(key);
    }

    public String getTitle(String key) {
        return textByKey(key);
    }

    public String getLanguage() {
        // An empty or null stored language falls back to DordeTo.language, re-read on each call.
        return language == null || language.isEmpty() ? DordeTo.language : language;
    }

    // ---- Einstellungen ----

    public EinstellungenDto getSettings() {
        return settings;
    }

    public EinstellungenDto getEinstellungen() {
        return settings;
    }

    public EinstellungenDto getProperties() {
        return settings;
    }

    public EinstellungenDto settings() {
        return settings;
    }

    public EinstellungenDto getConfig() {
        return settings;
    }

    public EinstellungenDto getOptions() {
        return settings;
    }

    /**
     * Both objects are written on every call, even when only one of them changed.
     */
    public void saveSettings() {
        DtoUtils.saveObject(SETTINGS_KEY, settings);
        DtoUtils.saveObject(VALUES_KEY, values);
    }

    public void saveOptions() {
        saveSettings();
    }

    public String get(String key) {
        // Returns null for a key that was never set or was reset.
        return values.get(key);
    }

    public void set(String key, String value) {
        values.put(key, value);
        // Every single change persists both objects through saveSettings.
        saveSettings();
    }

    public void put(String key, String value) {
        set(key, value);
    }

    public void putInt(String key, int value) {
        set(key, String.valueOf(value));
    }

    public void reset(String key) {
        values.remove(key);
        saveSettings();
    }

    public String getProperty(String key) {
        return get(key);
    }

    public void setProperty(String key, String value) {
        set(key, value);
    }

    public String getSetting(String key) {
        return get(key);
    }

    public void setSetting(String key, String value) {
        set(key, value);
    }

    public String getDateFormat() {
        String format = settings.getFormatTmDatum();
        // An empty or missing format falls back to the same default the constructor uses.
        return format == null || format.isEmpty() ? "dd.MM.yyyy" : format;
    }

    public String getCurrency() {
        String currency = settings.getWaehrung();
        return currency == null || currency.isEmpty() ? "€" : currency;
    }

    public String currency() {
        return getCurrency();
    }

    public String getCurrencySymbol() {
        return getCurrency();
    }

    public String getDataPath() {
        return DtoUtils.getBaseDirectory();
    }

    // ---- Datenzugriff ----

    public Datenbank getData() {
        return data;
    }

    public Datenbank getDatabase() {
        return data;
    }

    public Datenbank getDb() {
        return data;
    }

    public Datenbank getDataManager() {
        return data;
    }

    public Datenbank getDataStore() {
        return data;
    }

    public Datenbank getDatenbank() {
        return data;
    }

    public Datenbank dao() {
        return data;
    }

    public Datenbank data() {
        return data;
    }

    public Datenbank database() {
        return data;
    }

    public Datenbank getDaos() {
        return data;
    }

    public Datenbank getDataAccess() {
        return data;
    }

    public Datenbank getDictionaries() {
        return data;
    }

    public Datenbank getRepositories() {
        return data;
    }

    public Datenbank getServices() {
        return data;
    }

    public Datenbank getServer() {
        return data;
    }

    public List<Step> getSteps() {
        // Builds a new list of new panels on every call; nothing is cached.
        return createSteps();
    }

    // ---- Fenster ----

    static void setMainFrame(MainWindow frame) {
        mainFrame = frame;
    }

    public MainWindow getMainFrame() {
        return mainFrame;
    }

    public MainWindow getFrame() {
        return mainFrame;
    }

    public MainWindow frame() {
        return mainFrame;
    }

    public MainWindow getOwner() {
        return mainFrame;
    }

    public void refresh() {
        // Delegates to MainWindow.refreshViews; before the window exists the call does nothing.
        if (mainFrame != null) {
            mainFrame.refreshViews();
        }
    }

    public void refreshViews() {
        refresh();
    }

    public void reload() {
        refresh();
    }

    public void reset() {
        refresh();
    }

    /**
     * type is one of the java.awt.Cursor constants.
     */
    private void setCursor(int type) {
        if (mainFrame != null) {
            mainFrame.setCursor(Cursor.getPredefinedCursor(type));
        }
    }

    public void beginBusy() {
        setCursor(Cursor.WAIT_CURSOR);
    }

    public void endBusy() {
        setCursor(Cursor.DEFAULT_CURSOR);
    }

    public void beginWait() {
        beginBusy();
    }

    public void endWait() {
        endBusy();
    }

    public void beginUpdate() {
        beginBusy();
    }

    public void endUpdate() {
        endBusy();
    }

    public void showBusy() {
        beginBusy();
    }

    public void hideBusy() {
        endBusy();
    }

    public void showWaitCursor() {
        beginBusy();
    }

    public void hideWaitCursor() {
        endBusy();
    }

    public void showDefaultCursor() {
        endBusy();
    }

    public void setWaitCursor() {
        beginBusy();
    }

    public void setDefaultCursor() {
        endBusy();
    }

    public void startWait() {
        beginBusy();
    }

    public void stopWait() {
        endBusy();
    }

    // ---- Meldungen ----

    public void showError(String message) {
        // Restores the normal cursor first so a wait cursor does not stay visible behind the modal
        // error dialog.
        endBusy();
        // The dialog title is the text "fehler"; with a null parent JOptionPane places the dialog
        // on the default frame.
        JOptionPane.showMessageDialog(mainFrame, message, textByKey("fehler"), JOptionPane.ERROR_MESSAGE);
    }

    public void showError() {
        showError(textByKey("es_ist_ein_fehler_aufgetreten."));
    }

    public void showErrorMessage() {
        showError();
    }

    public void showFailure() {
        showError();
    }

    public void showInputError() {
        showError();
    }

    public void showUnexpectedError() {
        showError();
    }

    public void reportError() {
        showError();
    }

    public void handleException(Exception ex) {
        logException(ex);
        showError();
    }

    public void logException(Exception ex) {
        AppLog.log("Fehler: " + ex);
    }

    public void showMessage(String message) {
        // The title of every information dialog is text 60.
        JOptionPane.showMessageDialog(mainFrame, message, getText(60), JOptionPane.INFORMATION_MESSAGE);
    }

    public void showInfo(String message) {
        showMessage(message);
    }

    public void showStandardNotDeletable() {
        showMessage(textByKey("standard.nicht.loeschbar"));
    }

    public void showStandardDeleteWarning() {
        showStandardNotDeletable();
    }

    public void showStandardEntryWarning() {
        showStandardNotDeletable();
    }

    public void showStandardWarning() {
        showStandardNotDeletable();
    }

    public void warnStandardDelete() {
        showStandardNotDeletable();
    }

    public void showSelectionHint() {
        showMessage(getText(785));
    }

    public static void openUrl(AppContext ctx, String url) {
        try {
            // Desktop.getDesktop throws in headless or unsupported environments and new URI throws
            // on bad syntax; all of these are caught, logged, and reported in a dialog only when a
            // display exists, so ctx must not be null there.
            Desktop.getDesktop().browse(new URI(url));
        } catch (Exception ex) {
            AppLog.log("openUrl " + url + ": " + ex);
            if (!GraphicsEnvironment.isHeadless()) {
                ctx.showError(url + "\n" + ex.getMessage());
            }
        }
    }

    // ---- Vergleiche ----

    public static int compareText(String a, String b) {
        return compareStrings(a, b);
    }

    public static int compareStrings(String a, String b) {
        if (a == null || b == null) {
            // Nulls sort first and two nulls are equal: compareStrings(null, "a") is -1,
            // compareStrings("a", null) is 1.
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return a.compareToIgnoreCase(b);
    }

    public static int compareNumbers(String a, String b) {
        // Unparseable values count as 0, so "1,5" against "2" compares 1.5 with 2.0 and gives a
        // negative result, while "abc" ties with "0".
        return Double.compare(toNumber(a), toNumber(b));
    }

    public static int compareNumeric(String a, String b) {
        return compareNumbers(a, b);
    }

    private static double toNumber(String s) {
        try {
            // Only a comma is swapped, so "1.234,5" becomes "1.234.5", fails to parse and is
            // treated as 0; null also lands in the catch.
            return Double.parseDouble(s.trim().replace(',', '.'));
        } catch (Exception ex) {
            return 0;
        }
    }

    public static int compareDates(String a, String b) {
        // Dates are compared as text ignoring case, so the order follows characters rather than
        // parsed dates.
        return compareStrings(a, b);
    }

    public static int compareAmounts(TmBetrag a, TmBetrag b) {
        if (a == null || b == null) {
            // Same null ordering as compareStrings; otherwise TmBetrag.compare decides.
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return TmBetrag.compare(a, b);
    }

    public static int compareBetrag(TmBetrag a, TmBetrag b) {
        return compareAmounts(a, b);
    }

    // ---- Betriebssystem, Bildschirm, Schriften ----

    public static boolean isWindows() {
        // Matches on a lowercased prefix of os.name; isLinux instead looks for "linux" anywhere in
        // it.
        return System.getProperty("os.name").toLowerCase().startsWith("windows");
    }

    public static boolean isMac() {
        return System.getProperty("os.name").toLowerCase().startsWith("mac");
    }

    public static boolean isLinux() {
        return System.getProperty("os.name").toLowerCase().contains("linux");
    }

    public static void handleUnsupportedOs() {
        System.out.println("Unsupported OS: " + System.getProperty("os.name"));
    }

    public static boolean useFirstScreen() {
        // The headless check comes first because querying screen devices in a headless environment
        // throws; true only with more than one screen.
        return !GraphicsEnvironment.isHeadless() && GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices().length > 1;
    }

    public static boolean isMultiMonitor() {
        return useFirstScreen();
    }

    public static boolean isMultiScreen() {
        return useFirstScreen();
    }

    public static Font getTitleFont() {
        return new Font("Dialog", Font.BOLD, 18);
    }

    public static Font getSubtitleFont() {
        return new Font("Dialog", Font.PLAIN, 14);
    }

    public static Font getCustomFont() {
        return new Font("Dialog", Font.PLAIN, 12);
    }

    public boolean isCustomFontMode() {
        // Any stored value, even an empty string, turns this mode on; reset removes it.
        return getSetting("fonts.customsize") != null;
    }

    public boolean hasCustomFont() {
        return isCustomFontMode();
    }

    public boolean isLargeText() {
        return isCustomFontMode();
    }

    public static boolean isEmbedded() {
        return false; // kein eingebetteter Betrieb; initialize() setzt nur isInitialized()
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize() {
        initialized = true;
    }

    /**
     * Adresse eines Online-Dienstes (Update-Server, Web-Service): die Systemeigenschaft {@code key},
     * sonst die Einstellung {@code key}, sonst die Adresse des Programms.
     */
    public String getServiceUrl(String key, String defaultUrl) {
        String setting = getSetting(key);
        // Precedence is system property, then stored setting, then defaultUrl; with -Dkey set, the
        // stored setting is ignored.
        return System.getProperty(key, setting != null ? setting : defaultUrl);
    }

    /** Die Schritte des Einrichtungsassistenten in ihrer Reihenfolge (Texte 85-89). */
    List<Step> createSteps() {
        // Fixed wizard order; each panel receives this context.
        List<Step> steps = new ArrayList<>();
        steps.add(new dordeto.settings2.OwnAddressPanel(this));
        steps.add(new dordeto.settings2.TextTemplatePanel(this));
        steps.add(new dordeto.settings2.PaymentMethodPanel(this));
        steps.add(new dordeto.settings2.BankSettingsPanel(this));
        steps.add(new dordeto.settings2.FooterSettingsPanel(this));
        return steps;
    }

    /** Vergleicht Nummern: sind beide rein numerisch, nach dem Zahlwert, sonst als Text. */
    public static int compareAlphanumeric(String a, String b) {
        try {
            // Both values must parse as long after trimming; "10" against "9" gives 1, while "A10"
            // against "9" falls back to text and sorts after it, and null also falls back through
            // the caught exception.
            return Long.compare(Long.parseLong(a.trim()), Long.parseLong(b.trim()));
        } catch (RuntimeException ex) {
            return compareStrings(a, b);
        }
    }

    public static int compareNatural(String a, String b) {
        // Unlike compareAlphanumeric this uses decimal parsing, where every non-number counts as
        // 0.
        return compareNumbers(a, b);
    }

    public AppContext getController() {
        return this;
    }

    /** Vor dem Wechsel einer Einstellungsseite: eine laufende Eingabe in einer Tabelle wird uebernommen. */
    public void beforePageChange() {
        // The focus owner may be null; getAncestorOfClass then returns null and nothing happens.
        java.awt.Component focus = java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
        javax.swing.JTable table = focus instanceof javax.swing.JTable ? (javax.swing.JTable) focus
                : (javax.swing.JTable) javax.swing.SwingUtilities.getAncestorOfClass(javax.swing.JTable.class, focus);
        if (table != null && table.isEditing()) {
            // stopCellEditing commits the typed value; if the editor rejects it, editing stays
            // active and the value is not taken over.
            table.getCellEditor().stopCellEditing();
        }
    }

    public static int compareStringsNullSafe(String a, String b) { return compareStrings(a, b); }

    public static int compareDate(String a, String b) { return compareDates(a, b); }
}
