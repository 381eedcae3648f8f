/*
 * Static Swing and I/O helpers: choosing and reading combo box entries by their text, parsing
 * integers with a fallback, centering dialogs and closing them with ESC, loading classpath icons,
 * building unique name suffixes, writing UTF-8 files and escaping HTML. Most public methods are
 * alternative names that forward to one core method per group, so the behaviour lives in
 * selectItem, getSelectedText, parseOrDefault, prepareDialog and writeFile. The only shared state
 * is the counter behind uniqueSuffix.
 */
package dordeto.util;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.RootPaneContainer;

/**
 * Hilfsfunktionen fuer Auswahllisten, Zahlen, Dialoge und Dateien.
 */
public class ComboBoxUtil {

    /**
     * It is shared across threads through AtomicInteger, so each uniqueSuffix call gets a distinct
     * number even within the same millisecond.
     */
    private static final AtomicInteger counter = new AtomicInteger();

    // ---- Auswahllisten: Eintrag nach Text waehlen ----

    public static void selectItem(String text, JComboBox box) {
        // A linear scan selects the first item whose toString equals text; null items are skipped,
        // and with no match (including a null text) the current selection stays as it was.
        for (int i = 0; i < box.getItemCount(); i++) {
            Object item = box.getItemAt(i);
            if (item != null && item.toString().equals(text)) {
                box.setSelectedIndex(i);
                return;
            }
        }
    }

    /** Wie selectItem; ein editierbares Feld uebernimmt auch einen Wert, den es nicht anbietet. */
    public static void select(String text, JComboBox box) {
        // After the scan, an editable box still showing different text gets text set directly, so
        // a value missing from the list can still be shown; a non-editable box keeps its
        // selection. text must not be null.
        selectItem(text, box);
        if (box.isEditable() && !text.equals(getSelectedText(box))) {
            box.setSelectedItem(text);
        }
    }

    /**
     * Alias of selectItem, as are the next four methods.
     */
    public static void setSelected(String text, JComboBox box) {
        selectItem(text, box);
    }

    public static void selectValue(String text, JComboBox box) {
        selectItem(text, box);
    }

    public static void selectUnit(String text, JComboBox box) {
        selectItem(text, box);
    }

    public static void selectByText(String text, JComboBox box) {
        selectItem(text, box);
    }

    public static void setSelectedValue(String text, JComboBox box) {
        selectItem(text, box);
    }

    // ---- Auswahllisten: gewaehlten Text lesen ----

    public static String getSelectedText(JComboBox box) {
        // No selection reads as the empty string, never null.
        Object item = box.getSelectedItem();
        return item == null ? "" : item.toString();
    }

    /**
     * Aliases of getSelectedText follow.
     */
    public static String getSelected(JComboBox box) {
        return getSelectedText(box);
    }

    public static String getSelectedValue(JComboBox box) {
        return getSelectedText(box);
    }

    public static String selectedValue(JComboBox box) {
        return getSelectedText(box);
    }

    public static String selectedText(JComboBox box) {
        return getSelectedText(box);
    }

    public static String getSelectedItemText(JComboBox box) {
        return getSelectedText(box);
    }

    // ---- Zahlen ----

    public static int parseOrDefault(String value, int def) {
        // The input is trimmed, then parsed as a decimal int; null, blank, non-numeric or
        // out-of-range input yields def. For example, " 42 " gives 42, while "4.2" or "3000000000"
        // gives def.
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception ex) {
            return def;
        }
    }

    /**
     * Aliases of parseOrDefault follow.
     */
    public static int parseIntOrDefault(String value, int def) {
        return parseOrDefault(value, def);
    }

    public static int toInt(String value, int def) {
        return parseOrDefault(value, def);
    }

    public static int parseInt(String value, int def) {
        return parseOrDefault(value, def);
    }

    public static int parseWithDefault(String value, int def) {
        return parseOrDefault(value, def);
    }

    public static int toIntOrDefault(String value, int def) {
        return parseOrDefault(value, def);
    }

    public static int toIdOrDefault(String value, int def) {
        return parseOrDefault(value, def);
    }

    // ---- Dialoge: mittig zum Elternfenster, ESC schliesst ----

    public static void prepareDialog(Window dialog) {
        // With no owner, Swing centers the dialog on the screen instead.
        dialog.setLocationRelativeTo(dialog.getOwner());
        // Only windows with a root pane get the ESC binding; a plain Window is just positioned.
        if (dialog instanceof RootPaneContainer) {
            JComponent root = ((RootPaneContainer) dialog).getRootPane();
            // WHEN_IN_FOCUSED_WINDOW lets ESC work whichever child component has focus; calling
            // this again rebinds the same key and action names.
            root.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("ESCAPE"), "escape");
            root.getActionMap().put("escape", new AbstractAction() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // ESC hides the dialog without disposing it, so it can be shown again.
                    dialog.setVisible(false);
                }
            });
        }
    }

    /**
     * Aliases of prepareDialog follow.
     */
    public static void applyDialogDefaults(Window dialog) {
        prepareDialog(dialog);
    }

    public static void applyDialogStyle(Window dialog) {
        prepareDialog(dialog);
    }

    public static void arrangeDialog(Window dialog) {
        prepareDialog(dialog);
    }

    public static void bindDialogFocus(Window dialog) {
        prepareDialog(dialog);
    }

    public static void bindDialogKeys(Window dialog) {
        prepareDialog(dialog);
    }

    public static void centerOnParent(Window dialog) {
        prepareDialog(dialog);
    }

    public static void closeOnEscape(Window dialog) {
        prepareDialog(dialog);
    }

    public static void configure(Window dialog) {
        prepareDialog(dialog);
    }

    public static void configureDialog(Window dialog) {
        prepareDialog(dialog);
    }

    public static void finish(Window dialog) {
        prepareDialog(dialog);
    }

    public static void finishDialog(Window dialog) {
        prepareDialog(dialog);
    }

    public static void initDialog(Window dialog) {
        prepareDialog(dialog);
    }

    public static void initDialogKeys(Window dialog) {
        prepareDialog(dialog);
    }

    public static void installAutoComplete(Window dialog) {
        prepareDialog(dialog);
    }

    public static void installKeyHandling(Window dialog) {
        prepareDialog(dialog);
    }

    public static void registerDialog(Window dialog) {
        prepareDialog(dialog);
    }

    public static void registerShortcuts(Window dialog) {
        prepareDialog(dialog);
    }

    public static void registerWindow(Window dialog) {
        prepareDialog(dialog);
    }

    public static void setupWindow(Window dialog) {
        prepareDialog(dialog);
    }

    // ---- Dateien und Texte ----

    public static ImageIcon loadIcon(String path) {
        // A leading slash is added so the path resolves from the classpath root; a missing
        // resource yields an empty icon rather than null.
        URL url = ComboBoxUtil.class.getResource(path.startsWith("/") ? path : "/" + path);
        return url == null ? new ImageIcon() : new ImageIcon(url);
    }

    /** Eindeutiger Zusatz fuer Datei- und Ordnernamen. */
    public static String uniqueSuffix() {
        // The millisecond timestamp is joined with the counter, so calls within the same
        // millisecond still produce different suffixes.
        return new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()) + "_" + counter.incrementAndGet();
    }

    public static String normalizePath(String path) {
        // Null stays null; otherwise the path is trimmed, backslashes become forward slashes, and
        // a relative path is resolved against the working directory.
        return path == null ? null : new File(path.trim().replace('\\', '/')).getAbsolutePath();
    }

    public static void writeFile(String fileName, String content) {
        try {
            // Creates or overwrites the file with UTF-8 bytes; an IOException is rethrown
            // unchecked, and null content throws NullPointerException.
            Files.write(new File(fileName).toPath(), content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }

    public static void writeText(String fileName, String content) {
        writeFile(fileName, content);
    }

    public static String escapeHtml(String s) {
        if (s == null) {
            return "";
        }
        // & is replaced first so the entities added afterwards are not escaped again. For example,
        // a<b & "c" becomes a&lt;b &amp; &quot;c&quot;, and line breaks become <br />.
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("\n", "<br />");
    }

    /** Zeigt in der Auswahlliste nur die gegebene Einheit. */
    public static void setupEinheitCombo(String einheit, JComboBox box) {
        // Earlier entries are removed, leaving einheit as the only item, which is selected.
        box.removeAllItems();
        box.addItem(einheit);
        box.setSelectedIndex(0);
    }

    /** Waehlt den Eintrag; einen in der Auswahl neu angelegten Eintrag nimmt die Liste zuerst auf. */
    public static void selectOrAdd(String text, JComboBox box) {
        // For example, a text "Box" not yet in the list is appended and then selected by the
        // second scan; a null text throws at the equals check.
        selectItem(text, box);
        if (!text.equals(getSelectedText(box))) {
            box.addItem(text);
            selectItem(text, box);
        }
    }
}
