package dordeto.settings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Arrays;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dordeto.AppContext;
import dordeto.DordeTo;
import dordeto.MainWindow;

/** Das Menue "Sprache" des Hauptfensters: die Wahl wird gespeichert und Text 68 in der neuen Sprache gezeigt. */
class LanguageMenuTest {

    @TempDir
    Path data;

    @AfterEach
    void reset() {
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

        SwingUtilities.invokeLater(english::doClick);
        assertTrue(MessageDialogs.closeNext().contains(ctx.getMessageForLanguage("68", "en")));
        assertTrue(english.isSelected());
        assertFalse(german.isSelected());
        assertEquals("en", new AppContext().getLanguage());
        window.dispose();
    }

    private static JMenuItem item(JMenu menu, String prefix) {
        for (int i = 0; i < menu.getItemCount(); i++) {
            if (menu.getItem(i).getText().startsWith(prefix)) {
                return menu.getItem(i);
            }
        }
        return null;
    }
}
