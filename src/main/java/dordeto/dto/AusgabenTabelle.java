/*
 * Loads the expense list once at construction and sorts it with AusgabenComparator, which reads
 * the settings through the package-visible context field.
 */
package dordeto.dto;

import java.util.Collections;
import java.util.List;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.settings.InvoiceUtil;

/**
 * Die Ausgaben (Tabellen AUSGABEN/AUSGABENBILDE, frueher DATA012), sortiert nach der Einstellung Sortierung3.
 */
public final class AusgabenTabelle {

    private List ausgaben;
    AppContext context;

    public AusgabenTabelle(AppContext context) {
        this.context = context;
        AppLog.log("DATA012 Loading...");
        ausgaben = InvoiceUtil.loadAusgabenList();
        sort();
    }

    /**
     * Returns the held list itself, so callers see later sort() calls and their own changes to it.
     */
    public final List selectAll() {
        return ausgaben;
    }

    public final void sort() {
        Collections.sort(ausgaben, new AusgabenComparator(this));
    }
}
