/*
 * Selects all text of the dialog's price field whenever that field gains focus, so typing replaces
 * the old price instead of adding to it.
 */
package dordeto.cache;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * <p>Listener für das Preis-Feld.</p>
 *
 */
final class PriceFocusListener extends FocusAdapter {

    private InvoicePositionDialog dialog;

    PriceFocusListener(final InvoicePositionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void focusGained(final FocusEvent e) {

        this.dialog.priceField.selectAll();
    }
}
