/*
 * Two text fields bound to ausgabenBetr1 and ausgabenBetr2 of the settings; refresh rereads both
 * values into the fields.
 */
package dordeto.ui.dictionary;

import dordeto.AppContext;

/**
 * Einstellungsseite 140: Betragsgrenzen der Ausgaben fuer geringwertige Wirtschaftsgueter (EinstellungenDto).
 */
public final class TaxSettingsPanel extends FieldPage {

    public TaxSettingsPanel(AppContext app) {
        super(app, "279", new String[] {"ausgabenBetr1", "ausgabenBetr2"}, new String[] {"feld.gwg1", "feld.gwg2"});
    }

    public void refresh() {
        reload();
    }
}
