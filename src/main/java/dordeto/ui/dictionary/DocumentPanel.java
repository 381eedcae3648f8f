/*
 * Configures a ListPage for invoice text templates and maps its hooks onto the TextTemplateStore
 * of the app data. Entries come from getTemplates, additions and removals go through addTemplate
 * and removeTemplate, and saving goes through saveTemplates. The constructor then preselects the
 * entry named by selected.
 */
package dordeto.ui.dictionary;

import java.util.List;

import dordeto.AppContext;
import dordeto.dto.TextvorlageDto;
import dordeto.dto.TextTemplateStore;

/**
 * Einstellungsseite 350: Textvorlagen der Rechnungen (TextvorlageDto, DATA008).
 */
public final class DocumentPanel extends ListPage {

    public DocumentPanel(AppContext app, String selected) {
        super(app, "292", "name", "isDefault", new String[] {"text1*", "text2*"}, new String[] {"493", "494"});
        selectName(selected);
    }

    private TextTemplateStore store() {
        return app.getData().getTextTemplateStore();
    }

    @Override
    List entries() {
        return store().getTemplates();
    }

    @Override
    Object newEntry() {
        return new TextvorlageDto();
    }

    @Override
    void add(Object entry) {
        store().addTemplate((TextvorlageDto) entry);
    }

    @Override
    void remove(Object entry) {
        store().removeTemplate((TextvorlageDto) entry);
    }

    @Override
    void save() {
        store().saveTemplates();
    }
}
