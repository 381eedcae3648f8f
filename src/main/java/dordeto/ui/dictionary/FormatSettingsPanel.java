/*
 * Edits the date format, long and short time formats, and thousands and decimal separators as five
 * text fields of the settings bean.
 */
package dordeto.ui.dictionary;

import dordeto.AppContext;

/**
 * Einstellungsseite 105: Formate von Datum, Uhrzeit und Betraegen (EinstellungenDto).
 */
public final class FormatSettingsPanel extends FieldPage {

    public FormatSettingsPanel(AppContext app) {
        super(app, "275", new String[] {"formatTmDatum", "formatTmZeitLang", "formatTmZeitKurz", "tmbetragTsnd", "tmbetragCent"}, new String[] {"feld.datumsformat", "feld.zeitformat.lang", "feld.zeitformat.kurz", "feld.tausender", "feld.dezimal"});
    }

    /**
     * Rereads the five values from the settings into the fields.
     */
    public void refreshTexts() {
        reload();
    }
}
