package dordeto.ui.dictionary;

import dordeto.AppContext;

/**
 * Einstellungsseite 410: Kategorien der Ausgaben; ihre Daten gehoeren nicht zu diesem Programmteil, die Seite zeigt ihren Titel.
 */
public final class ExpenseCategoryPanel extends FieldPage {

    public ExpenseCategoryPanel(AppContext app, String selected) {
        super(app, "301", new String[0], new String[0]);
    }
}
