/*
 * Shows and saves the mail account's fields through the FieldPage form: bean() supplies the first
 * account of the mail account store, and store() saves that store once FieldPage.save has written
 * the fields.
 */
package dordeto.ui.dictionary;

import dordeto.AppContext;

/**
 * Einstellungsseite 230: das E-Mail-Konto (MailkontoDto, DATA017; der Speicher haelt ein Konto).
 */
public final class EmailAccountPanel extends FieldPage {

    public EmailAccountPanel(AppContext app) {
        super(app, "284", new String[] {"name", "mail_name", "host", "port", "protokoll", "mail_passw", "bcc", "extern?", "externCmd"},
                new String[] {"18", "15", "feld.server", "feld.port", "feld.protokoll", "feld.passwort", "feld.bcc", "feld.extern", "feld.externcmd"});
    }

    @Override
    Object bean() {
        // Needs at least one account in the list, since get(0) on an empty list throws.
        return app.getData().getMailAccountStore().getMailAccounts().get(0);
    }

    @Override
    void store() {
        app.getData().getMailAccountStore().save();
    }
}
