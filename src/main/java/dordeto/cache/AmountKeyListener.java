package dordeto.cache;

import java.awt.event.KeyAdapter;

/**
 * <p>Tasten im Betrag-Feld; Enter speichert über TmListeners.bindTextKeys, die Rechnung folgt der Eingabe.</p>
 *
 */
final class AmountKeyListener extends KeyAdapter {

    private InvoicePositionDialog dialog;

    AmountKeyListener(final InvoicePositionDialog dialog) {
        this.dialog = dialog;
    }
}
