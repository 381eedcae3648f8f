/*
 * Routes the apply button's action event to the dialog's savePosition, which validates and stores
 * the current position and then either loads the next stock entry or hides the dialog.
 */
package dordeto.cache;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>Listener für den Aktionsknopf.</p>
 *
 */
final class ApplySaveListener implements ActionListener {

    private InvoicePositionDialog dialog;

    /**
     *
     * @param dialog InvoicePositionDialog
     */
    ApplySaveListener(final InvoicePositionDialog dialog) {
        this.dialog = dialog;
    }

    /**
     *
     * @param e ActionEvent
     */
    @Override
    public final void actionPerformed(final ActionEvent e) {

        this.dialog.savePosition();
    }
}
