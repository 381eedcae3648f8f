/*
 * Starts the desktop application: it picks a per-user data directory from the operating system,
 * then lets key=value command-line arguments override it and other static settings, or run a
 * one-shot backup or XML import and exit. After that it installs the system look and feel,
 * optionally resizes every UI font, and builds the settings context and main window. On the first
 * recorded start a footnote step frame is shown in place of the main window. Any exception while
 * loading is logged, reported in a dialog and ends the process, and the public static fields hold
 * the state that main leaves for other code.
 */
package dordeto;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.plaf.FontUIResource;

import dordeto.settings.BackupManager;
import dordeto.settings.XmlImporter;
import dordeto.settings.ImagePanel;
import dordeto.fromTemplate.AboutDialog;
import dordeto.fromTemplate.footnote.FootnoteStepFrame;
import dordeto.util.ComboBoxUtil;

public class DordeTo {
    /**
     * Parsed during class initialization, so a malformed literal would end the process through
     * parseDate before main runs; isExpired compares against it.
     */
    private static final Date expiryDate = parseDate("1900.02.25 11:11:11");
    public static List languages;
    public static String dataPath;
    public static String language = "de";
    public static String userName = "";
    public static boolean skipUpdate = false;
    /**
     * Set only by a path= or pfad= argument, which also writes the same value to dataPath; null
     * means no override was given.
     */
    public static String pathOverride = null;

    public static void main(String[] args) {
        String[] argsCopy = args;
        String appTitle = "Rechnungsverwalter";
        String dataDir = "";
        if (AppContext.isWindows()) {
            // Windows keeps data in a folder named after appTitle under the APPDATA environment
            // value.
            dataDir = System.getenv("APPDATA") + File.separator + appTitle;
        } else if (AppContext.isMac()) {
            String libraryDir = System.getProperty("LibraryDirectory");
            String userLibDir = System.getProperty("user.home") + "/Library";
            String src = "/Users/" + System.getProperty("user.name") + "/Library/Containers/" + System.getProperty("app.preferences.id").replace("/", ".") + "/Data/Library";
            // On macOS the LibraryDirectory property wins, falling back to the home Library
            // folder; a result without "Containers/de." in it is replaced by the container path
            // built from user.name and app.preferences.id.
            if ((dataDir = libraryDir) == null) {
                dataDir = userLibDir;
            }
            if (!dataDir.contains("Containers/de.")) {
                dataDir = src;
            }
        } else if (!AppContext.isLinux()) {
            AppContext.handleUnsupportedOs();
        }
        dataPath = dataDir;
        for (int i = 0; i < argsCopy.length; ++i) {
            String[] parts;
            String arg = argsCopy[i];
            // Only arguments containing "=" are used; split drops trailing empty parts, so "path="
            // yields one part and is skipped, and for "a=b=c" only "b" becomes the value.
            if ((parts = arg.split("=")).length < 2) continue;
            String key = parts[0];
            String value = parts[1];
            // Keys match case-insensitively, the first matching branch wins, and arguments take
            // effect in the order given.
            if (key.equalsIgnoreCase("update") && value.equalsIgnoreCase("no")) {
                DordeTo.skipUpdate = true;
                continue;
            }
            if (key.equalsIgnoreCase("pfad") || key.equalsIgnoreCase("path")) {
                dataPath = value;
                DordeTo.pathOverride = value;
                continue;
            }
            if (key.equalsIgnoreCase("lang")) {
                language = value;
                continue;
            }
            if (key.equalsIgnoreCase("user")) {
                userName = value;
                continue;
            }
            if (key.equalsIgnoreCase("backup")) {
                String result;
                // Backup mode exits right after printing the outcome, so later arguments are never
                // read and no window opens; a null result is reported as failure.
                if ((result = BackupManager.createBackup(null, value, true)) != null) {
                    System.out.println("Backup is done: " + result);
                } else {
                    System.out.println("Error! Backup is not done.");
                }
                System.exit(0);
                continue;
            }
            // Unrecognised keys are ignored; xml imports from the normalised path with a fresh
            // context and exits whether or not the import threw.
            if (!key.equalsIgnoreCase("xml")) continue;
            AppContext appContext = new AppContext();
            String path = ComboBoxUtil.normalizePath(value);
            try {
                String msg = XmlImporter.importXml(appContext, path);
                System.out.println("Import is done. " + msg);
            }
            catch (Exception msg) {
                System.out.println("Import-Error! " + msg.getMessage());
            }
            System.exit(0);
        }
        AppLog.initLogFile();
        System.out.println("Daten in: " + dataPath);
        try {
            // Each look-and-feel failure is only logged, leaving Swing's default in place, and the
            // macOS screen-menu-bar property is set only when the switch succeeded.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            if (AppContext.isMac()) {
                System.setProperty("apple.laf.useScreenMenuBar", "true");
            }
        }
        catch (ClassNotFoundException ex) {
            Logger.getLogger(DordeTo.class.getName()).log(Level.SEVERE, null, ex);
        }
        catch (InstantiationException ex) {
            Logger.getLogger(DordeTo.class.getName()).log(Level.SEVERE, null, ex);
        }
        catch (IllegalAccessException ex) {
            Logger.getLogger(DordeTo.class.getName()).log(Level.SEVERE, null, ex);
        }
        catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(DordeTo.class.getName()).log(Level.SEVERE, null, ex);
        }
        AppLog.log("setLook completed: " + dataPath);
        AppLog.log("Rv Pfad: " + System.getProperty("user.dir"));
        // The chosen language also selects the start logo below, e.g. the default "de" loads
        // /start/start_logo_de.png.
        languages = Arrays.asList("en", "de", "ru", "fr", "es", "it", "zh", "dk", "fi", "no", "se");
        AppContext.isMac();
        URL url = DordeTo.class.getResource("/start/start_logo_" + language + ".png");
        Image img = new ImageIcon(url).getImage();
        ImagePanel contentPanel = new ImagePanel(img);
        // The dialog is hidden in both branches below once the next window has been chosen.
        AboutDialog aboutDialog = new AboutDialog("V2.10.60", contentPanel);
        try {
            AppLog.log("Program loading...");
            AppContext appContext = new AppContext();
            AppLog.log("Controller completed");
            // Despite its name this holds the fonts.customsize setting, with 12 passed as the
            // fallback size; resizing runs after the look and feel is installed so it edits the
            // active defaults.
            String clipboardMode = appContext.getSetting("fonts.customsize");
            if (clipboardMode != null) {
                int size = ComboBoxUtil.parseIntOrDefault(clipboardMode, 12);
                DordeTo.applyFontSize(size);
            }
            // When the guard applies, every later clipboard flavor change makes
            // ClipboardClearListener overwrite the clipboard with an empty string.
            if (AppLog.needsClipboardGuard(appContext)) {
                AppLog.log("MainFrame load");
                Toolkit.getDefaultToolkit().getSystemClipboard().addFlavorListener(new ClipboardClearListener());
            }
            AppLog.log("MainFrame load");
            AppLog.checkMainFrame(appContext);
            AppLog.log("MainFrame checked");
            MainWindow mainFrame = new MainWindow(appContext);
            AppLog.log("MainFrame completed");
            // A start count of exactly 1 shows the footnote step frame instead; the main window is
            // still constructed but stays hidden, and the dialog is hidden before the frame
            // appears rather than after.
            if (appContext.getSettings().getUsage().getStats().getStarts() == 1) {
                FootnoteStepFrame footnoteStepFrame = new FootnoteStepFrame(appContext, true);
                aboutDialog.hide();
                footnoteStepFrame.setVisible(true);
            } else {
                mainFrame.setVisible(true);
                aboutDialog.hide();
            }
        }
        catch (Exception ex) {
            StringWriter sw = new StringWriter();
            ex.printStackTrace(new PrintWriter(sw));
            String stacktrace = sw.toString();
            AppLog.log("Fehler beim Laden des Programms:\n" + stacktrace);
            System.out.println("Fehler beim Laden des Programms:\n" + stacktrace);
            JOptionPane.showMessageDialog(new JFrame(), "Loading error.");
            System.exit(0);
        }
    }

    /**
     * Replaces each UIDefaults entry whose String key ends in ".font" with a font of the same name
     * and style at the given size; e.g. a 13-point "Button.font" becomes 12-point when size is 12,
     * and non-String keys are skipped.
     */
    private static void applyFontSize(int size) {
        UIDefaults defaults;
        Enumeration enumeration = (defaults = UIManager.getDefaults()).keys();
        while (enumeration.hasMoreElements()) {
            Object key;
            if (!((key = enumeration.nextElement()) instanceof String) || !((String)key).endsWith(".font")) continue;
            FontUIResource f1 = (FontUIResource)UIManager.get(key);
            System.out.println("Font-Size changed: " + f1.getFontName() + " / " + f1.getStyle() + " / " + f1.getSize() + "->" + size);
            defaults.put(key, new FontUIResource(f1.getFontName(), f1.getStyle(), size));
        }
    }

    /**
     * The pattern reads the hour as 12-hour "hh"; on a parse error this prints a message and exits
     * instead of returning null.
     */
    private static Date parseDate(String d) {
        Date date = null;
        SimpleDateFormat sd = new SimpleDateFormat("yyyy.MM.dd hh:mm:ss");
        try {
            date = sd.parse(d);
        }
        catch (ParseException ex) {
            System.out.println("K-Parameter in falschem Format.");
            System.exit(0);
        }
        return date;
    }

    /**
     * True only while the current time is before expiryDate; with the 1900 date parsed above,
     * now.before is false, so this returns false.
     */
    public static boolean isExpired() {
        Date now = new Date();
        if (expiryDate != null && now.before(expiryDate)) {
            return true;
        }
        return false;
    }
}
