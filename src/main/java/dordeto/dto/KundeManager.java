package dordeto.dto;

import java.util.Collections;
import java.util.List;

import dordeto.AppContext;
import dordeto.AppLog;

/**
 * Die Kunden (Tabelle KUNDEN, frueher DATA007), sortiert nach der Einstellung Sortierung5 (siehe KundeComparator).
 */
public final class KundeManager {

    private List kunden;
    AppContext context;

    public KundeManager(AppContext context) {
        this.context = context;
        AppLog.log("DATA007 Loading...");
        kunden = AddressStore.loadCustomers();
        sort();
    }

    public final List getKunden() {
        return kunden;
    }

    /**
     * The constructor sorts only once. After anything that affects the order changes, call this
     * again.
     */
    public final void sort() {
        Collections.sort(kunden, new KundeComparator(this));
    }
}
