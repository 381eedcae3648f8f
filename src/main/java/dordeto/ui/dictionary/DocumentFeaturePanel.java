package dordeto.ui.dictionary;

import dordeto.AppContext;

/**
 * Seite 540 (Merkmale der Dokumente) ohne Knoten im Baum; ihre Daten gehoeren nicht zu diesem Programmteil, die Seite zeigt ihren Titel.
 */
public final class DocumentFeaturePanel extends FieldPage {

    /**
     * No fields or labels; the argument selected is not used.
     */
    public DocumentFeaturePanel(AppContext app, String selected) {
        super(app, "59", new String[0], new String[0]);
    }

    /**
     * Refreshing only reloads the page.
     */
    public void refresh() {
        reload();
    }
}
