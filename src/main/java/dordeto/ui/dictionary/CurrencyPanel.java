package dordeto.ui.dictionary;

import dordeto.AppContext;

/**
 * Einstellungsseite 270: Waehrung und Preisangaben netto oder brutto (EinstellungenDto).
 */
public final class CurrencyPanel extends FieldPage {

    public CurrencyPanel(AppContext app) {
        super(app, "288", new String[] {"waehrung", "preisenart=NETTO|BRUTTO"}, new String[] {"288", "feld.preisart"});
    }
}
