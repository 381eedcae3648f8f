/*
 * Settings page and picker for money accounts on ListPage. Reading, adding, removing and saving go
 * through the GeldkontoStore in the app data.
 */
package dordeto.ui.dictionary;

import java.util.List;

import dordeto.AppContext;
import dordeto.dto.GeldkontoDto;
import dordeto.dto.GeldkontoStore;

/**
 * Einstellungsseite 110 und Auswahl: Geldkonten (GeldkontoDto).
 */
public final class GeldkontoPanel extends ListPage {

    public GeldkontoPanel(AppContext app, String selected) {
        // The null standard property and empty field arrays mean that EntryDialog shows only the
        // name, with no standard checkbox and no standard rule.
        super(app, "227", "name", null, new String[0], new String[0]);
        selectName(selected);
    }

    private GeldkontoStore store() {
        return app.getData().getGeldkontoStore();
    }

    @Override
    List entries() {
        return store().getAll();
    }

    @Override
    Object newEntry() {
        return new GeldkontoDto();
    }

    @Override
    void add(Object entry) {
        store().add((GeldkontoDto) entry);
    }

    @Override
    void remove(Object entry) {
        store().remove((GeldkontoDto) entry);
    }

    @Override
    void save() {
        store().save();
    }
}
