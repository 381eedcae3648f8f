package dordeto.ui.dictionary;

import dordeto.AppContext;

/**
 * Einstellungsseite 330: Rechnungspositionen; ihre Daten gehoeren nicht zu diesem Programmteil, die Seite zeigt ihren Titel.
 */
public final class InvoiceItemPanel extends FieldPage {

    public InvoiceItemPanel(AppContext app) {
        super(app, "294", new String[0], new String[0]);
    }

    public void refresh() {
        reload();
    }
}
