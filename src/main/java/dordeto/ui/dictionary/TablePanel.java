/*
 * Edits four column captions of invoice items as text fields of the settings; refresh rereads them
 * from the bean.
 */
package dordeto.ui.dictionary;

import dordeto.AppContext;

/**
 * Einstellungsseite 331: Spaltennamen der Rechnungspositionen (EinstellungenDto).
 */
public final class TablePanel extends FieldPage {

    public TablePanel(AppContext app) {
        super(app, "295", new String[] {"spalteBeschreibung", "spalteFaktor", "spaltePreis", "spalteBetrag"}, new String[] {"40", "173", "337", "53"});
    }

    public void refresh() {
        reload();
    }
}
