/*
 * Holds the contracts in a list that callers fill through getVertraege; sort orders that same list
 * with a VertragComparator built for this manager.
 */
package dordeto.dto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dordeto.AppContext;

/**
 * Die Liste der Vertraege, sortiert nach der Einstellung Sortierung6 (siehe VertragComparator).
 */
public final class VertragManager {

    private List vertraege = new ArrayList();
    AppContext localizer;

    public VertragManager(AppContext localizer) {
        this.localizer = localizer;
    }

    public final List getVertraege() {
        return vertraege;
    }

    public final void sort() {
        // Collections.sort works in place, so a caller holding the list from getVertraege sees the
        // new order.
        Collections.sort(vertraege, new VertragComparator(this));
    }
}
