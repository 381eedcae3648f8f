/*
 * Configures a ListPage for contract termination reasons. Its hooks read, create, add, remove and
 * save entries through the VertragskuendgrManager of the app data, which store() looks up on each
 * call; new entries are plain VertragskuendgrDto objects.
 */
package dordeto.ui.dictionary;

import java.util.List;

import dordeto.AppContext;
import dordeto.dto.VertragskuendgrDto;
import dordeto.dto.VertragskuendgrManager;

/**
 * Einstellungsseite 156: Kuendigungsgruende der Vertraege (VertragskuendgrDto, DATA043).
 */
public final class ContractTerminationPanel extends ListPage {

    public ContractTerminationPanel(AppContext app) {
        super(app, "718", "grund", null, new String[0], new String[0]);
    }

    private VertragskuendgrManager store() {
        return app.getData().getVertragskuendgrManager();
    }

    @Override
    List entries() {
        return store().getItems();
    }

    @Override
    Object newEntry() {
        return new VertragskuendgrDto();
    }

    @Override
    void add(Object entry) {
        store().addVertragskuendgr((VertragskuendgrDto) entry);
    }

    @Override
    void remove(Object entry) {
        store().removeVertragskuendgr((VertragskuendgrDto) entry);
    }

    @Override
    void save() {
        store().save();
    }
}
