/*
 * Keeps the unit list in memory. The constructor loads it once from the stored object "DATA063",
 * or starts an empty list when that file is not found. add and remove change only memory, while
 * save sorts the list by unit text and writes all of it back. saveUnit appends a unit that is not
 * yet in the list and saves at once. getAll, getList and findAll all return the same live list.
 */
package dordeto.dto;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dordeto.AppContext;
import dordeto.AppLog;

/**
 * Die Liste der Einheiten (Stk., kg, ...), die Artikel, Bestand und Positionen anbieten.
 */
public class UnitStore {
    private List units;
    AppContext bundle;

    public UnitStore(AppContext p_bundle) {
        this.bundle = p_bundle;
        AppLog.info("DATA063 loading...");
        try {
            units = (List) DtoUtils.loadObject("DATA063");
        } catch (FileNotFoundException ex) {
            units = new ArrayList();
        }
    }

    public final void add(EinheitDto p_unit) {
        units.add(p_unit);
    }

    public final void remove(EinheitDto p_unit) {
        units.remove(p_unit);
    }

    public final void save() {
        // Sorting happens right before writing, so the stored order follows the unit text even
        // though add appends at the end.
        Collections.sort(units, (a, b) -> AppContext.compareStrings(((EinheitDto) a).getEinheit(), ((EinheitDto) b).getEinheit()));
        DtoUtils.saveObject("DATA063", units);
    }

    public final List<EinheitDto> getAll() {
        return units;
    }

    public final List getList() {
        return units;
    }

    public final List findAll() {
        return units;
    }

    /** Nimmt eine noch unbekannte Einheit in die Liste auf und speichert sie. */
    public final void saveUnit(String p_einheit) {
        if (p_einheit == null || p_einheit.trim().isEmpty()) {
            return;
        }
        for (EinheitDto unit : getAll()) {
            // The comparison is exact and case-sensitive, so "kg" and "Kg" are kept as two units;
            // the value is stored as passed, without trimming.
            if (unit.getEinheit().equals(p_einheit)) {
                return;
            }
        }
        EinheitDto unit = new EinheitDto();
        unit.setEinheit(p_einheit);
        add(unit);
        save();
    }
}
