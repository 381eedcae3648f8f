/*
 * Settings page and picker for logos on ListPage. Each entry has the name property name, the
 * default flag isDefault and the single text field pfad. Storage calls go to the LogoStore in the
 * app data.
 */
package dordeto.ui.dictionary;

import java.util.List;

import dordeto.AppContext;
import dordeto.dto.LogoDto;
import dordeto.dto.LogoStore;

/**
 * Einstellungsseite 260 und Auswahl: Logos (LogoDto, DATA016); eine neue Bilddatei kommt beim Speichern in die Databox.
 */
public final class LogoPanel extends ListPage {

    public LogoPanel(AppContext app, String selected) {
        // pfad has no ? or * suffix, so the file path is typed into a plain text field.
        super(app, "287", "name", "isDefault", new String[] {"pfad"}, new String[] {"feld.logodatei"});
        selectName(selected);
    }

    private LogoStore store() {
        return app.getData().getLogoStore();
    }

    @Override
    List entries() {
        return store().getLogos();
    }

    @Override
    Object newEntry() {
        return new LogoDto();
    }

    @Override
    void add(Object entry) {
        store().addLogo((LogoDto) entry);
    }

    @Override
    void remove(Object entry) {
        store().removeLogo((LogoDto) entry);
    }

    @Override
    void save() {
        // The store is saved first, then migrateLogoPfadToDatabox runs; both run on every save
        // call.
        store().save();
        store().migrateLogoPfadToDatabox();
    }
}
