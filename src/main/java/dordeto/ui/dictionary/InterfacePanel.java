/*
 * Edits the electronic invoice settings: a checkbox for zugfred, then seven text fields for the
 * organisation's address and tax identifiers.
 */
package dordeto.ui.dictionary;

import dordeto.AppContext;

/**
 * Einstellungsseite 311: Angaben fuer elektronische Rechnungen (ZUGFeRD, EinstellungenDto).
 */
public final class InterfacePanel extends FieldPage {

    public InterfacePanel(AppContext app) {
        super(app, "478", new String[] {"zugfred?", "zugfredOrgname", "zugfredStr", "zugfredPlz", "zugfredOrt", "zugfredLand", "zugfredTaxId", "zugfredVatId"}, new String[] {"feld.zugferd", "143", "22", "23", "24", "25", "481", "feld.ustid"});
    }
}
