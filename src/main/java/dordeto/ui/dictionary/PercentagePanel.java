/*
 * One text field for the ustSatz property of the application settings, read and saved through
 * FieldPage.
 */
package dordeto.ui.dictionary;

import dordeto.AppContext;

/**
 * Einstellungsseite 360: der vorgeschlagene Umsatzsteuersatz (EinstellungenDto).
 */
public final class PercentagePanel extends FieldPage {

    public PercentagePanel(AppContext app) {
        super(app, "300", new String[] {"ustSatz"}, new String[] {"184"});
    }
}
