package dordeto.ui.dictionary;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Bedient die modalen Dialoge, die eine Seite oeffnet: jeder Schritt gilt dem neuesten sichtbaren Dialog, sobald
 * ein neuer erscheint oder der des vorigen Schritts geschlossen ist.
 */
final class Ui {

    private Ui() {
    }

    /** Startet die Schritte; der Aufrufer loest danach den Dialog aus (setVisible blockiert). */
    @SafeVarargs
    static Thread answer(Consumer<JDialog>... steps) {
        List<Window> seen = new ArrayList<>();
        for (Window w : Window.getWindows()) {
            seen.add(w);
        }
        Thread t = new Thread(() -> {
            JDialog previous = null;
            for (Consumer<JDialog> step : steps) {
                JDialog dialog = null;
                for (int i = 0; i < 200 && dialog == null; i++) {
                    sleep();
                    JDialog newest = null;
                    for (Window w : Window.getWindows()) {
                        if (w instanceof JDialog && w.isShowing()) {
                            newest = (JDialog) w;
                        }
                    }
                    boolean previousClosed = previous != null && !previous.isShowing();
                    if (newest != null && (!seen.contains(newest) || previousClosed)) {
                        dialog = newest;
                    }
                }
                if (dialog == null) {
                    throw new IllegalStateException("kein Dialog");
                }
                seen.add(dialog);
                previous = dialog;
                sleep();
                JDialog d = dialog;
                SwingUtilities.invokeLater(() -> step.accept(d));
            }
        });
        t.start();
        return t;
    }

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Schreibt den Text in das erste Textfeld, das bearbeitet werden kann. */
    static void type(Container c, String text) {
        for (Component child : c.getComponents()) {
            if (child instanceof JTextComponent && ((JTextComponent) child).isEditable()) {
                ((JTextComponent) child).setText(text);
                return;
            }
            if (child instanceof Container && find(child, JTextComponent.class)) {
                type((Container) child, text);
                return;
            }
        }
    }

    private static boolean find(Component c, Class<?> type) {
        if (type.isInstance(c) && ((JTextComponent) c).isEditable()) {
            return true;
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                if (find(child, type)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Der Knopf mit diesem Text oder Tooltip. */
    static AbstractButton button(Container c, String text) {
        for (Component child : c.getComponents()) {
            if (child instanceof AbstractButton
                    && (text.equals(((AbstractButton) child).getText()) || text.equals(((AbstractButton) child).getToolTipText()))) {
                return (AbstractButton) child;
            }
            if (child instanceof Container) {
                AbstractButton b = button((Container) child, text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    static Consumer<JDialog> click(String text) {
        return d -> button(d, text).doClick();
    }

    static Consumer<JDialog> typeAndClick(String value, String text) {
        return d -> {
            type(d.getContentPane(), value);
            button(d, text).doClick();
        };
    }

    /** Der Text einer Meldung (JOptionPane) in diesem Dialog. */
    static String message(JDialog d) {
        JOptionPane pane = (JOptionPane) d.getContentPane().getComponent(0);
        return String.valueOf(pane.getMessage());
    }

    static Consumer<JDialog> yes() {
        return click(javax.swing.UIManager.getString("OptionPane.yesButtonText"));
    }

    static Consumer<JDialog> ok() {
        return click(javax.swing.UIManager.getString("OptionPane.okButtonText"));
    }

    static void await(Thread t) throws Exception {
        t.join(10000);
        SwingUtilities.invokeAndWait(() -> { });
    }

    static javax.swing.JTable table(Container c) {
        for (Component child : c.getComponents()) {
            if (child instanceof javax.swing.JTable) {
                return (javax.swing.JTable) child;
            }
            if (child instanceof Container) {
                javax.swing.JTable t = table((Container) child);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Markiert die Zeile, in der dieser Text steht; -1 wenn es sie nicht gibt. */
    static int select(Container c, String text) {
        javax.swing.JTable t = table(c);
        for (int row = 0; row < t.getRowCount(); row++) {
            for (int col = 0; col < t.getColumnCount(); col++) {
                if (text.equals(String.valueOf(t.getValueAt(row, col)))) {
                    t.getSelectionModel().setSelectionInterval(row, row);
                    return row;
                }
            }
        }
        return -1;
    }
}
