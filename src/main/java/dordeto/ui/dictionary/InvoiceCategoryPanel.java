/*
 * Lists the invoice designations, with purpose and column names, through ListPage. bezeichnung
 * labels each row and standard marks the entry that cannot be deleted; every list operation goes
 * to the invoice name store. The constructor preselects the given name after the rows are loaded.
 */
package dordeto.ui.dictionary;

import java.util.List;

import dordeto.AppContext;
import dordeto.dto.RechnungsbezeichnungDto;
import dordeto.dto.RechnungsbezeichnungStore;

/**
 * Einstellungsseite 310 und Auswahl: Rechnungsarten mit Verwendungszweck und Spaltennamen (RechnungsbezeichnungDto, DATA034).
 */
public final class InvoiceCategoryPanel extends ListPage {

    public InvoiceCategoryPanel(AppContext app, String selected) {
        super(app, "179", "bezeichnung", "standard", new String[] {"verwendungszweck", "spalteNummer", "spalteKennung", "spaltePosition", "spalteFaktor", "spalteEinheit", "spaltePreis", "spalteBetrag"}, new String[] {"223", "feld.spalte.nummer", "feld.spalte.kennung", "feld.spalte.position", "173", "278", "337", "53"});
        selectName(selected);
    }

    private RechnungsbezeichnungStore store() {
        return app.getData().getInvoiceNames();
    }

    @Override
    List entries() {
        return store().getBezeichnungen();
    }

    @Override
    Object newEntry() {
        return new RechnungsbezeichnungDto();
    }

    @Override
    void add(Object entry) {
        store().addBezeichnung((RechnungsbezeichnungDto) entry);
    }

    @Override
    void remove(Object entry) {
        store().removeBezeichnung((RechnungsbezeichnungDto) entry);
    }

    @Override
    void save() {
        // After deletions this sorts the store's designations; no other save call is made here.
        store().sortBezeichnungen();
    }
}
