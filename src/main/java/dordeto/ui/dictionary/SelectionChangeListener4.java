/*
 * Forwards every selection change of the Vertragsart table to tableSelectionChanged with a null
 * mouse event, which refreshes the details and buttons but never triggers the double-click branch.
 */
package dordeto.ui.dictionary;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Hilfsklasse, um Selektionsänderungen in einer Auflistung von Vertragsarten zu
 * verarbeiten.
 */
final class SelectionChangeListener4 implements ListSelectionListener {

    private VertragsartPanel panel;

    SelectionChangeListener4(VertragsartPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void valueChanged(ListSelectionEvent evt) {
        panel.tableSelectionChanged(null);
    }
}
