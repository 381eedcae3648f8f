/*
 * Connects the ListPage table and entry dialog to the mail template store: entries, add, remove
 * and save all go to it, with name as the label column and isDefault as the standard flag that
 * blocks deletion.
 */
package dordeto.ui.dictionary;

import java.util.List;

import dordeto.AppContext;
import dordeto.dto.MailvorlageDto;
import dordeto.dto.MailTemplateStore;

/**
 * Einstellungsseite 240: E-Mail-Vorlagen (MailvorlageDto, DATA018).
 */
public final class EmailTemplatePanel extends ListPage {

    public EmailTemplatePanel(AppContext app, String selected) {
        super(app, "285", "name", "isDefault", new String[] {"betreff", "txt*"}, new String[] {"feld.betreff", "feld.text"});
        // Runs after the superclass constructor has loaded the rows, so the preselected name can
        // be found among them.
        selectName(selected);
    }

    private MailTemplateStore store() {
        return app.getData().getMailTemplateStore();
    }

    @Override
    List entries() {
        return store().getMailTemplates();
    }

    @Override
    Object newEntry() {
        return new MailvorlageDto();
    }

    @Override
    void add(Object entry) {
        store().addTemplate((MailvorlageDto) entry);
    }

    @Override
    void remove(Object entry) {
        store().removeTemplate((MailvorlageDto) entry);
    }

    @Override
    void save() {
        store().save();
    }
}
