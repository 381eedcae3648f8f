/*
 * Static helpers that find Swing components by walking container trees depth-first in component
 * order. type writes into the first editable text component, table returns the first JTable, and
 * select marks the row holding a text. typeAndClick packs typing and a button click into one step
 * for Dialoge.answer.
 */
package dordeto.ui.dictionary;

import java.awt.Component;
import java.awt.Container;

import javax.swing.text.JTextComponent;

import dordeto.Dialoge;

/** Formularhilfen fuer die Dialoge und Tabellen der Einstellungsseiten. */
final class Ui {

    private Ui() {
    }

    /** Schreibt den Text in das erste Textfeld, das bearbeitet werden kann. */
    static void type(Container c, String text) {
        // A child container is only entered when an editable text component sits somewhere below
        // it, so typing never stops in a branch without one. Once a branch is entered, the method
        // returns after it.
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
        // The cast is reached only when type.isInstance holds, and the one caller passes
        // JTextComponent.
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

    static Dialoge.Schritt typeAndClick(String value, String text) {
        // The step writes into the dialog's content pane first, then clicks the button with the
        // given label.
        return d -> {
            type(d.getContentPane(), value);
            Dialoge.klick(d, text);
        };
    }

    static javax.swing.JTable table(Container c) {
        // Returns the first JTable in depth-first order, or null when the container holds none.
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
        // Scans rows top to bottom and cells left to right, and selects the first matching row as
        // a single-row interval. String.valueOf lets cells that are not strings compare by their
        // text.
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
