/*
 * Configures a ListPage for discounts and maps its hooks onto the DiscountStore of the app data,
 * which store() fetches on each call. New entries are empty RabattDto objects, and save writes the
 * store.
 */
package dordeto.ui.dictionary;

import java.util.List;

import dordeto.AppContext;
import dordeto.dto.RabattDto;
import dordeto.dto.DiscountStore;

/**
 * Einstellungsseite 332: Rabatte (RabattDto, DATA039).
 */
public final class DiscountPanel extends ListPage {

    public DiscountPanel(AppContext app) {
        super(app, "298", "bezeichnung", null, new String[] {"betrag", "prozent"}, new String[] {"53", "feld.prozent"});
    }

    private DiscountStore store() {
        return app.getData().getDiscountStore();
    }

    @Override
    List entries() {
        return store().getDiscounts();
    }

    @Override
    Object newEntry() {
        return new RabattDto();
    }

    @Override
    void add(Object entry) {
        store().add((RabattDto) entry);
    }

    @Override
    void remove(Object entry) {
        store().remove((RabattDto) entry);
    }

    @Override
    void save() {
        store().save();
    }
}
