/*
 * Checks the language menu, the second menu in the main window's bar. With eleven language codes
 * configured it lists eleven items and German starts selected. Clicking English shows one message,
 * answered by a handler registered before the click. A new AppContext then reports "en", and a new
 * window labels the menu in English.
 */
package dordeto.settings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Arrays;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dordeto.AppContext;
import dordeto.Dialoge;
import dordeto.DordeTo;
import dordeto.MainWindow;

/** Das Menue "Sprache" des Hauptfensters: die Wahl wird gespeichert und Text 68 in der neuen Sprache gezeigt. */
class LanguageMenuTest {

    @TempDir
    Path data;

    @AfterEach
    void reset() {
        // languages is static; clearing it keeps this list out of later tests.
        DordeTo.languages = null;
    }

    @Test
    void choosingALanguageSavesItAndAsksForARestart() throws Exception {
        DordeTo.dataPath = data.toString();
        DordeTo.languages = Arrays.asList("en", "de", "ru", "fr", "es", "it", "zh", "dk", "fi", "no", "se");
        AppContext ctx = new AppContext();
        MainWindow window = new MainWindow(ctx);
        JMenu menu = window.getJMenuBar().getMenu(1);
        assertEquals(ctx.getText(84), menu.getText());
        assertEquals(11, menu.getItemCount());
        JMenuItem german = item(menu, "Deutsch");
        JMenuItem english = item(menu, "English");
        assertTrue(german.isSelected());

        Dialoge.Antwort antwort = Dialoge.answer(Dialoge.option(JOptionPane.OK_OPTION));
        // Posting the click with invokeLater lets the test thread reach await while the event
        // thread shows the message.
        SwingUtilities.invokeLater(english::doClick);
        antwort.await();
        // erst in der Sprache, in der das Programm laeuft, dann in der gewaehlten
        assertEquals(ctx.getMessageForLanguage("68", "de") + "\n\n" + ctx.getMessageForLanguage("68", "en"), antwort.meldungen.get(0));
        assertTrue(english.isSelected());
        assertFalse(german.isSelected());
        window.dispose();

        // nach dem Neustart ist das Hauptfenster englisch
        AppContext restarted = new AppContext();
        assertEquals("en", restarted.getLanguage());
        window = new MainWindow(restarted);
        assertEquals("Language", window.getJMenuBar().getMenu(1).getText());
        window.dispose();
    }

    /**
     * Returns the first item whose text starts with prefix, or null; the prefix match allows extra
     * text after the language name.
     */
    private static JMenuItem item(JMenu menu, String prefix) {
        for (int i = 0; i < menu.getItemCount(); i++) {
            if (menu.getItem(i).getText().startsWith(prefix)) {
                return menu.getItem(i);
            }
        }
        return null;
    }
}
