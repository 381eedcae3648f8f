/*
 * Lists the expense accounts of the income-surplus statement in a ListPage, labelled by
 * bezeichnung, with id and zeile as further fields of the edit dialog; every list operation goes
 * to the expense account store.
 */
package dordeto.ui.dictionary;

import java.util.List;

import dordeto.AppContext;
import dordeto.dto.EuerAusgabenKontoDto;
import dordeto.dto.EuerAusgabenKontoStore;

/**
 * Einstellungsseite 415: Ausgabenkonten der Einnahmen-Ueberschuss-Rechnung (EuerAusgabenKontoDto).
 */
public final class ExpenseAccountPanel extends ListPage {

    public ExpenseAccountPanel(AppContext app) {
        // No standard property is given, so no entry is marked standard and any selection can be
        // deleted.
        super(app, "feld.euerkonten", "bezeichnung", null, new String[] {"id", "zeile"}, new String[] {"feld.kontonummer", "feld.zeile"});
    }

    private EuerAusgabenKontoStore store() {
        return app.getData().getEuerAusgabenKontoStore();
    }

    @Override
    List entries() {
        return store().getAll();
    }

    @Override
    Object newEntry() {
        return new EuerAusgabenKontoDto();
    }

    @Override
    void add(Object entry) {
        store().add((EuerAusgabenKontoDto) entry);
    }

    @Override
    void remove(Object entry) {
        store().remove((EuerAusgabenKontoDto) entry);
    }

    @Override
    void save() {
        store().save();
    }
}
