package dordeto.cache;

import java.awt.event.KeyAdapter;

/**
 * <p>Tasten im Faktor-Feld; Enter speichert über TmListeners.bindTextKeys, die Rechnung folgt der Eingabe.</p>
 *
 */
final class FactorKeyListener extends KeyAdapter {

    private InvoicePositionDialog dialog;

    FactorKeyListener(final InvoicePositionDialog dialog) {
        this.dialog = dialog;
    }
}
