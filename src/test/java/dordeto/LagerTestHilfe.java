package dordeto;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import dordeto.dto.ArtikelDto;

/** Start auf einem Testverzeichnis und Formularhilfen fuer die Tests des Lagers. */
public final class LagerTestHilfe {

    /** Controller und Hauptfenster auf einem neuen Datenverzeichnis. */
    public static AppContext start(Path dir) {
        // The static data path must be set before AppContext is constructed.
        DordeTo.dataPath = dir.toString();
        AppContext ctx = new AppContext();
        // The window is built only for its effect on the context; no reference is kept.
        new MainWindow(ctx);
        return ctx;
    }

    /**
     * The article goes straight into the store with unit "Stück" and vk1 taken as given.
     */
    public static ArtikelDto artikel(AppContext ctx, String nummer, String name, String vk1) {
        ArtikelDto a = new ArtikelDto();
        a.setNummer(nummer);
        a.setBez(name);
        a.setEinheit("Stück");
        a.setVk1(vk1);
        ctx.getData().getArtikel().add(a);
        return a;
    }

    /** Fuehrt die Aktion im EDT aus und wartet, bis sie (mit ihren modalen Dialogen) fertig ist. */
    public static void edt(Runnable aktion) throws Exception {
        // Blocks until the action returns. A modal dialog it opens blocks too, so Dialoge.answer
        // must be started first.
        SwingUtilities.invokeAndWait(aktion);
    }

    /** Die editierbaren Textfelder des Behaelters (ohne die von Auswahllisten), von oben nach unten. */
    public static List<JTextComponent> felder(Container c) {
        List<JTextComponent> liste = new ArrayList<>();
        sammle(c, liste);
        // Sorted by y relative to c. Fields on the same row keep their collection order, since
        // List.sort is stable.
        liste.sort(Comparator.comparingInt(f -> SwingUtilities.convertPoint(f.getParent(), f.getLocation(), c).y));
        return liste;
    }

    private static void sammle(Container c, List<JTextComponent> liste) {
        for (Component k : c.getComponents()) {
            if (k instanceof JTextComponent && ((JTextComponent) k).isEditable()) {
                liste.add((JTextComponent) k);
            } else if (k instanceof Container && !(k instanceof javax.swing.JComboBox)) {
                sammle((Container) k, liste);
            }
        }
    }
}
