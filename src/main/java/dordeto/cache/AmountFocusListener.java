/*
 * When the dialog's amount field gains focus, all its text is selected, so typing replaces the old
 * amount.
 */
package dordeto.cache;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * <p>Listener für das Betrag-Feld.</p>
 *
 */
final class AmountFocusListener extends FocusAdapter {

    private InvoicePositionDialog dialog;

    AmountFocusListener(final InvoicePositionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void focusGained(final FocusEvent e) {

        this.dialog.amountField.selectAll();
    }
}
