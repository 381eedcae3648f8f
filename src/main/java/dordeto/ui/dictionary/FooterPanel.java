/*
 * Settings page and picker for document footers on ListPage. Each entry has the name property
 * name, the default flag isDefault and five text fields. Reading, adding, removing and saving go
 * through the FooterStore in the app data.
 */
package dordeto.ui.dictionary;

import java.util.List;

import dordeto.AppContext;
import dordeto.dto.FooterDto;
import dordeto.dto.FooterStore;

/**
 * Einstellungsseite 250 und Auswahl: Fusszeilen der Belege (FooterDto).
 */
public final class FooterPanel extends ListPage {

    public FooterPanel(AppContext app, String selected) {
        // None of the fields ends in ? or *, so all five, including anz, are edited as plain text;
        // an int-typed property must parse as a number on save.
        super(app, "225", "name", "isDefault", new String[] {"anz", "col1", "col2", "col3", "col4"}, new String[] {"596", "597", "598", "599", "600"});
        selectName(selected);
    }

    private FooterStore store() {
        return app.getData().getFooter();
    }

    @Override
    List entries() {
        return store().getAll();
    }

    @Override
    Object newEntry() {
        return new FooterDto();
    }

    @Override
    void add(Object entry) {
        store().add((FooterDto) entry);
    }

    @Override
    void remove(Object entry) {
        store().remove((FooterDto) entry);
    }

    @Override
    void save() {
        store().save();
    }
}
