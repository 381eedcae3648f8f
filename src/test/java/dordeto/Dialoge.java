package dordeto;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Der eine Helfer der Tests fuer die modalen Dialoge des Programms: Meldungen und Fragen (JOptionPane),
 * Dateiauswahl und die eigenen Dialoge.
 * <p>
 * {@link #answer} bedient der Reihe nach mit jedem Schritt einen Dialog: den neuesten sichtbaren modalen Dialog
 * seines Typs, der seit dem Aufruf erschienen ist, oder, sobald der Dialog des vorigen Schritts zu ist, einen schon
 * bedienten, in dem nichts mehr laeuft. Ein Schritt handelt erst, wenn sein Dialog eine Weile sichtbar ist (dann
 * laeuft dessen modale Schleife), und handelt erneut, solange der Dialog danach zuoberst sichtbar bleibt. Jeder
 * Schritt wartet hoechstens eine Minute; ein neuer Aufruf beendet den vorigen.
 */
public final class Dialoge {

    /**
     * Milliseconds a dialog must be visible before a step acts, so its modal loop is running.
     */
    private static final long SICHTBAR = 300;
    /**
     * Minimum pause, from the end of the last action, before acting again on a dialog still on
     * top.
     */
    private static final long WIEDERHOLEN = 2000;
    /**
     * Each step waits at most this long; the deadline restarts after every served step.
     */
    private static final long WARTEN = 60000;
    /**
     * Only one run at a time; answer ends the previous one.
     */
    private static Antwort laufend;

    private Dialoge() {
    }

    /** Was ein Schritt mit seinem Dialog tut, und fuer Dialoge welchen Typs. */
    public interface Schritt extends Consumer<JDialog> {
        default Class<? extends JDialog> typ() {
            return JDialog.class;
        }
    }

    /** Fuehrt die Schritte aus; haelt die Texte der bedienten Meldungen. */
    public static final class Antwort extends Thread {

        public final List<String> meldungen = new CopyOnWriteArrayList<>();
        private final Schritt[] schritte;
        /**
         * Windows already showing at construction are never served, since only served dialogs may
         * be reused.
         */
        private final Set<Window> vorher = Collections.newSetFromMap(new IdentityHashMap<>());
        /**
         * Synchronized because it is filled on the polling thread and emptied on the EDT.
         */
        private final Set<Window> inArbeit = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));
        private volatile boolean beendet;
        /**
         * Written on the EDT and read by the polling thread.
         */
        private volatile long fertig;

        private Antwort(Schritt[] schritte) {
            this.schritte = schritte;
            for (Window w : Window.getWindows()) {
                if (w.isShowing()) {
                    vorher.add(w);
                }
            }
            // A daemon, so a run still waiting never keeps the JVM alive.
            setDaemon(true);
        }

        @Override
        public void run() {
            Map<Window, Long> seit = new IdentityHashMap<>();
            Set<Window> bedient = Collections.newSetFromMap(new IdentityHashMap<>());
            JDialog letzter = null;
            Schritt letzterSchritt = null;
            boolean zu = false;
            int naechster = 0;
            long ende = System.currentTimeMillis() + WARTEN;
            while (!beendet && System.currentTimeMillis() < ende) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException ex) {
                    return;
                }
                long jetzt = System.currentTimeMillis();
                Schritt schritt = naechster < schritte.length ? schritte[naechster] : null;
                // Sticky: once the last served dialog has closed, this stays true until the next
                // step is served, even if that dialog reappears.
                zu |= letzter != null && !letzter.isShowing();
                // True while nothing has been served yet or the last served dialog is closed.
                boolean frei = letzter == null || zu;
                JDialog oben = null;
                JDialog ziel = null;
                for (Window w : Window.getWindows()) {
                    if (!(w instanceof JDialog) || !w.isShowing() || !((JDialog) w).isModal()) {
                        // Forgetting hidden windows makes a reopened dialog wait the full SICHTBAR
                        // again.
                        seit.remove(w);
                        continue;
                    }
                    seit.putIfAbsent(w, jetzt);
                    // The last modal dialog in Window.getWindows() order is taken as the one on
                    // top.
                    oben = (JDialog) w;
                    // The last match wins, so the newest matching dialog is chosen.
                    if (schritt != null && schritt.typ().isInstance(w) && !inArbeit.contains(w)
                            && (bedient.contains(w) ? frei : !vorher.contains(w))) {
                        ziel = (JDialog) w;
                    }
                }
                if (ziel != null && jetzt - seit.get(ziel) >= SICHTBAR) {
                    bedient.add(ziel);
                    letzter = ziel;
                    letzterSchritt = schritt;
                    zu = false;
                    naechster++;
                    tue(ziel, schritt, true);
                    ende = jetzt + WARTEN;
                } else if (schritt == null && frei) {
                    return;
                } else if (!zu && letzter == oben && letzter != null && !inArbeit.contains(letzter) && jetzt - fertig >= WIEDERHOLEN) {
                    tue(letzter, letzterSchritt, false);
                }
            }
        }

        private void tue(JDialog dialog, Schritt schritt, boolean erstesMal) {
            // Marked before queueing, so the next poll cannot act on the same dialog twice.
            inArbeit.add(dialog);
            SwingUtilities.invokeLater(() -> {
                try {
                    JOptionPane pane = finde(dialog, JOptionPane.class, p -> true);
                    if (erstesMal && pane != null) {
                        // Message text is recorded only on the first action, not on repeats.
                        meldungen.add(String.valueOf(pane.getMessage()));
                    }
                    schritt.accept(dialog);
                } finally {
                    fertig = System.currentTimeMillis();
                    inArbeit.remove(dialog);
                }
            });
        }

        /** Wartet, bis die Schritte getan und ihre Dialoge zu sind (hoechstens eine Minute). */
        public void await() throws Exception {
            // Returns after WARTEN even if steps remain. The empty EDT task lets queued actions
            // finish first.
            join(WARTEN);
            SwingUtilities.invokeAndWait(() -> { });
        }
    }

    /** Startet die Schritte fuer die naechsten Dialoge; der Aufrufer oeffnet sie danach. */
    public static synchronized Antwort answer(Schritt... schritte) {
        if (laufend != null) {
            // The previous run stops at its next poll.
            laufend.beendet = true;
        }
        laufend = new Antwort(schritte);
        laufend.start();
        return laufend;
    }

    /** Ein Schritt fuer einen Dialog dieses Typs. */
    public static <T extends JDialog> Schritt wenn(Class<T> typ, Consumer<T> aktion) {
        return new Schritt() {
            @Override
            public void accept(JDialog d) {
                aktion.accept(typ.cast(d));
            }

            @Override
            public Class<? extends JDialog> typ() {
                return typ;
            }
        };
    }

    /** Antwortet in der Meldung oder Frage mit dem Wert (JOptionPane.YES_OPTION, NO_OPTION, OK_OPTION ...). */
    public static Schritt option(int wert) {
        return option(wert, null);
    }

    /** Antwortet in der Eingabe mit dem Text (null: Eingabe unveraendert) und dem Wert. */
    public static Schritt option(int wert, String eingabe) {
        return d -> {
            JOptionPane pane = finde(d, JOptionPane.class, p -> true);
            if (eingabe != null) {
                pane.setInputValue(eingabe);
            }
            // JOptionPane fires only on a change of value. Resetting first makes a repeat with the
            // same value close the dialog again.
            pane.setValue(JOptionPane.UNINITIALIZED_VALUE);
            pane.setValue(wert);
        };
    }

    public static Schritt chooseFile(File file) {
        return d -> {
            JFileChooser chooser = finde(d, JFileChooser.class, c -> true);
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        };
    }

    /** Klickt im Dialog den Knopf mit diesem Text oder Tooltip. */
    public static Schritt click(String text) {
        return d -> klick(d, text);
    }

    /** Das erste Element des Typs im Behaelter, fuer das die Bedingung gilt. */
    public static <T extends Component> T finde(Container c, Class<T> typ, Predicate<T> bedingung) {
        // Depth-first search; a matching container is returned before its children.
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

    /** Der Knopf mit diesem Text oder Tooltip. */
    public static AbstractButton knopf(Container c, String text) {
        // Returns null when no button matches, and then klick fails with a NullPointerException.
        return finde(c, AbstractButton.class, b -> text.equals(b.getText()) || text.equals(b.getToolTipText()));
    }

    public static void klick(Container c, String text) {
        knopf(c, text).doClick();
    }
}
