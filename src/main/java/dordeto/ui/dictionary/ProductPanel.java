package dordeto.ui.dictionary;

import dordeto.AppContext;

/**
 * Einstellungsseite 430: Produkte der Ausgaben; ihre Daten gehoeren nicht zu diesem Programmteil, die Seite zeigt ihren Titel.
 */
public final class ProductPanel extends FieldPage {

    /**
     * No fields or labels; the page shows only the title under key 233.
     */
    public ProductPanel(AppContext app) {
        super(app, "233", new String[0], new String[0]);
    }
}
