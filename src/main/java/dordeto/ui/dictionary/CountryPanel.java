/*
 * Configures a ListPage for customer countries and backs its hooks with the KundenlandRegistry
 * from the app data, fetched anew by store() on each call. New entries are KundenlandDto objects,
 * and saving calls sortAndSave rather than a plain save. The entry named by selected is
 * preselected after the base constructor.
 */
package dordeto.ui.dictionary;

import java.util.List;

import dordeto.AppContext;
import dordeto.dto.KundenlandDto;
import dordeto.dto.KundenlandRegistry;

/**
 * Einstellungsseite 150: Laender der Kunden (KundenlandDto, DATA041).
 */
public final class CountryPanel extends ListPage {

    public CountryPanel(AppContext app, String selected) {
        super(app, "302", "bezeichnung", "standard", new String[0], new String[0]);
        selectName(selected);
    }

    private KundenlandRegistry store() {
        return app.getData().getKundenlandRegistry();
    }

    @Override
    List entries() {
        return store().getLaender();
    }

    @Override
    Object newEntry() {
        return new KundenlandDto();
    }

    @Override
    void add(Object entry) {
        store().addLand((KundenlandDto) entry);
    }

    @Override
    void remove(Object entry) {
        store().removeLand((KundenlandDto) entry);
    }

    @Override
    void save() {
        store().sortAndSave();
    }
}
