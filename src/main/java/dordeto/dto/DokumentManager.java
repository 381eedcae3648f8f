/*
 * Loads the documents once through DatabaseManager and sorts them by the configured column;
 * DokumentComparator reads the settings through the package-visible context field.
 */
package dordeto.dto;

import java.util.Collections;
import java.util.List;

import dordeto.AppContext;
import dordeto.AppLog;

/**
 * Die Dokumente (Tabellen DOKUMENTEN/DOKUMENTENPOS, frueher DATA019), sortiert nach der Einstellung Sortierung4.
 */
public final class DokumentManager {

    private List dokumente;
    AppContext context;

    public DokumentManager(AppContext context) {
        this.context = context;
        AppLog.log("DATA019 Loading...");
        dokumente = DatabaseManager.loadDokumente();
        sort();
    }

    public final List getDokumente() {
        return dokumente;
    }

    public final void sort() {
        // Sorts the shared list in place; call it again after the sort settings change.
        Collections.sort(dokumente, new DokumentComparator(this));
    }
}
