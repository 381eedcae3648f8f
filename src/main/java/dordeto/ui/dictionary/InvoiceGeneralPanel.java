/*
 * Edits the defaults for new invoices: a combo box with offen and bezahlt for the payment status,
 * text fields for purpose and default money accounts, and a checkbox for the invoice dialog.
 */
package dordeto.ui.dictionary;

import dordeto.AppContext;

/**
 * Einstellungsseite 340: Vorgaben neuer Rechnungen (EinstellungenDto).
 */
public final class InvoiceGeneralPanel extends FieldPage {

    public InvoiceGeneralPanel(AppContext app) {
        super(app, "299", new String[] {"neueRechnungZahlStatus=offen|bezahlt", "verwendungszweck", "geldkontoRechnungDefault", "geldkontoAusgabeDefault", "showRechnungEingabeOnOpen?"}, new String[] {"200", "223", "feld.geldkonto.rechnung", "feld.geldkonto.ausgabe", "feld.rechnungsdialog"});
    }
}
