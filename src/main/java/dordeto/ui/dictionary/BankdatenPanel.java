/*
 * Settings page for the user's own bank accounts on ListPage. Each entry has the name property
 * name, the default flag isDefault and four text fields. Reading, adding and removing go through
 * the BankdatenRepository in the app data.
 */
package dordeto.ui.dictionary;

import java.util.List;

import dordeto.AppContext;
import dordeto.dto.BankdatenDto;
import dordeto.dto.BankdatenRepository;

/**
 * Einstellungsseite 220: eigene Bankverbindungen (BankdatenDto, DATA005).
 */
public final class BankdatenPanel extends ListPage {

    public BankdatenPanel(AppContext app, String selected) {
        // Four plain text fields, since none ends in ? or *, labelled by text keys 133 to 136 in
        // the same order.
        super(app, "283", "name", "isDefault", new String[] {"empfaenger", "konto", "blz", "bank"}, new String[] {"133", "134", "135", "136"});
        selectName(selected);
    }

    private BankdatenRepository store() {
        return app.getData().getBankdaten();
    }

    @Override
    List entries() {
        return store().getBankdaten();
    }

    @Override
    Object newEntry() {
        return new BankdatenDto();
    }

    @Override
    void add(Object entry) {
        store().add((BankdatenDto) entry);
    }

    @Override
    void remove(Object entry) {
        store().remove((BankdatenDto) entry);
    }

    @Override
    void save() {
        // This page sorts the entries before writing them, whereas the other list pages only call
        // save.
        store().sortAndSave();
    }
}
