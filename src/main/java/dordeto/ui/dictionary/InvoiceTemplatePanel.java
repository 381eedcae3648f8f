package dordeto.ui.dictionary;

import dordeto.AppContext;

/**
 * Einstellungsseite 315: Rechnungsvorlagen; ihre Daten gehoeren nicht zu diesem Programmteil, die Seite zeigt ihren Titel.
 */
public final class InvoiceTemplatePanel extends FieldPage {

    public InvoiceTemplatePanel(AppContext app, String selected) {
        super(app, "290", new String[0], new String[0]);
    }

    public void refresh() {
        reload();
    }
}
