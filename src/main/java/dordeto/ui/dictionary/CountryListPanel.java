/*
 * Configures a ListPage for countries and backs its hooks with the LandRegistry from the app data.
 * Entries come from getAll, new ones are LandDto objects, and save writes the registry. The
 * constructor preselects the entry named by selected once the base class is set up.
 */
package dordeto.ui.dictionary;

import java.util.List;

import dordeto.AppContext;
import dordeto.dto.LandDto;
import dordeto.dto.LandRegistry;

/**
 * Einstellungsseite 420: Laender mit ISO-Code und Umsatzsteuersatz (LandDto).
 */
public final class CountryListPanel extends ListPage {

    public CountryListPanel(AppContext app, String selected) {
        super(app, "302", "name", "vorauswahl", new String[] {"iso2", "mwstDefault"}, new String[] {"feld.iso2", "184"});
        selectName(selected);
    }

    private LandRegistry store() {
        return app.getData().getLandRegistry();
    }

    @Override
    List entries() {
        return store().getAll();
    }

    @Override
    Object newEntry() {
        return new LandDto();
    }

    @Override
    void add(Object entry) {
        store().add((LandDto) entry);
    }

    @Override
    void remove(Object entry) {
        store().remove((LandDto) entry);
    }

    @Override
    void save() {
        store().save();
    }
}
