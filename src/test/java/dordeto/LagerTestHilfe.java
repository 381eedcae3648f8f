package dordeto;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import dordeto.dto.ArtikelDto;

/** Start auf einem Testverzeichnis und Antworten auf modale Dialoge fuer die Tests des Lagers. */
public final class LagerTestHilfe {

    private static final Set<Window> BEANTWORTET = Collections.newSetFromMap(new IdentityHashMap<>());

    /** Controller und Hauptfenster auf einem neuen Datenverzeichnis. */
    public static AppContext start(Path dir) {
        DordeTo.dataPath = dir.toString();
        AppContext ctx = new AppContext();
        new MainWindow(ctx);
        return ctx;
    }

    public static ArtikelDto artikel(AppContext ctx, String nummer, String name, String vk1) {
        ArtikelDto a = new ArtikelDto();
        a.setNummer(nummer);
        a.setBez(name);
        a.setEinheit("Stück");
        a.setVk1(vk1);
        ctx.getData().getArtikel().add(a);
        return a;
    }

    /** Fuehrt die Antwort im EDT aus, sobald ein neuer modaler Dialog des Typs sichtbar ist. */
    public static <T extends Dialog> Thread wenn(Class<T> typ, Consumer<T> antwort) {
        Thread t = new Thread(() -> {
            for (int i = 0; i < 400; i++) {
                for (Window w : Window.getWindows()) {
                    if (typ.isInstance(w) && w.isShowing() && ((Dialog) w).isModal() && BEANTWORTET.add(w)) {
                        SwingUtilities.invokeLater(() -> antwort.accept(typ.cast(w)));
                        return;
                    }
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException ex) {
                    return;
                }
            }
        });
        t.setDaemon(true);
        t.start();
        return t;
    }

    /** Beantwortet die naechste JOptionPane mit dem Wert (und der Eingabe, falls nicht null). */
    public static Thread antwort(Object wert, String eingabe) {
        return wenn(JDialog.class, d -> {
            JOptionPane pane = finde(d, JOptionPane.class, p -> true);
            if (eingabe != null) {
                pane.setInputValue(eingabe);
            }
            pane.setValue(wert);
        });
    }

    public static <T extends Component> T finde(Container c, Class<T> typ, Predicate<T> bedingung) {
        for (Component k : c.getComponents()) {
            if (typ.isInstance(k) && bedingung.test(typ.cast(k))) {
                return typ.cast(k);
            }
            if (k instanceof Container) {
                T t = finde((Container) k, typ, bedingung);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Klickt den Knopf mit diesem Text oder Tooltip. */
    public static void klick(Container c, String text) {
        finde(c, AbstractButton.class, b -> text.equals(b.getText()) || text.equals(b.getToolTipText())).doClick();
    }

    /** Fuehrt die Aktion im EDT aus und wartet, bis sie (mit ihren modalen Dialogen) fertig ist. */
    public static void edt(Runnable aktion) throws Exception {
        SwingUtilities.invokeAndWait(aktion);
    }

    /** Die editierbaren Textfelder des Behaelters (ohne die von Auswahllisten), von oben nach unten. */
    public static List<JTextComponent> felder(Container c) {
        List<JTextComponent> liste = new ArrayList<>();
        sammle(c, liste);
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
