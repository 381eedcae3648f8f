package dordeto.cache;

import java.awt.event.KeyAdapter;

/**
 * <p>Tasten im Preis-Feld; Enter speichert über TmListeners.bindTextKeys, die Rechnung folgt der Eingabe.</p>
 *
 */
final class PriceKeyListener extends KeyAdapter {

    private InvoicePositionDialog dialog;

    PriceKeyListener(final InvoicePositionDialog dialog) {
        this.dialog = dialog;
    }
}
