package dordeto.artikel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import dordeto.ui.dictionary.SelectionDialog;

/** Bedient in Tests die modalen Dialoge, die das Programm oeffnet. */
final class Dialoge {

    /** Zaehlt die Tests; Auftraege eines beendeten Tests verfallen. */
    private static volatile int generation;

    static void reset() {
        generation++;
    }

    /** Fuehrt fuer jeden neu erscheinenden modalen Dialog der Reihe nach die naechste Aktion aus. */
    @SafeVarargs
    static void answer(Consumer<Window>... actions) {
        Set<Window> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Window w : Window.getWindows()) {
            if (w.isShowing()) {
                seen.add(w);
            }
        }
        int mine = generation;
        Thread t = new Thread(() -> {
            int next = 0;
            long end = System.currentTimeMillis() + 20000;
            while (next < actions.length && System.currentTimeMillis() < end && mine == generation) {
                for (Window w : Window.getWindows()) {
                    if (w instanceof Dialog && ((Dialog) w).isModal() && w.isShowing() && seen.add(w)) {
                        Consumer<Window> action = actions[next++];
                        SwingUtilities.invokeLater(() -> action.accept(w));
                        break;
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
    }

    /** Antwortet im Meldungs- oder Fragedialog mit dem Wert (JOptionPane.YES_OPTION, NO_OPTION, OK_OPTION). */
    static Consumer<Window> option(int value) {
        return w -> find(w, JOptionPane.class).setValue(value);
    }

    static Consumer<Window> chooseFile(File file) {
        return w -> {
            JFileChooser chooser = find(w, JFileChooser.class);
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        };
    }

    /** Waehlt im SelectionDialog die Zeile mit dem Text und uebernimmt sie. */
    static Consumer<Window> pick(String text) {
        return w -> {
            JTable table = find(w, JTable.class);
            for (int i = 0; i < table.getRowCount(); i++) {
                if (text.equals(String.valueOf(table.getValueAt(i, 0)))) {
                    table.setRowSelectionInterval(i, i);
                }
            }
            ((SelectionDialog) w).accept();
        };
    }

    static Consumer<Window> click(String text) {
        return w -> find(w, AbstractButton.class, text).doClick();
    }

    static <T> T find(Component c, Class<T> type) {
        return find(c, type, null);
    }

    static <T> T find(Component c, Class<T> type, String text) {
        if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText()))) {
            return type.cast(c);
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                T found = find(child, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Ein privates Feld eines Formulars (Textfelder). */
    static <T> T field(Object owner, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }
}
