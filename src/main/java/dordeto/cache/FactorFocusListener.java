/*
 * Selects the whole text of the dialog's factor field whenever it gains focus, so typing a new
 * quantity replaces the prefilled quantity instead of being appended to it.
 */
package dordeto.cache;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * <p>Listener für das Faktor-Feld.</p>
 *
 */
final class FactorFocusListener extends FocusAdapter {

    private InvoicePositionDialog dialog;

    /**
     *
     * @param dialog InvoicePositionDialog
     */
    FactorFocusListener(final InvoicePositionDialog dialog) {
        this.dialog = dialog;
    }

    /**
     *
     * @param e FocusEvent
     */
    @Override
    public final void focusGained(final FocusEvent e) {

        this.dialog.factorField.selectAll();
    }
}
