package dordeto.cache;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>Diese Klasse behandelt den Abbrechen-Knopf.</p>
 *
 */
final class CancelActionListener implements ActionListener {

    /**
     * Only hides the dialog. Positions not yet applied are not added to the collector.
     */
    private InvoicePositionDialog dialog;

    /**
     *
     * @param dialog InvoicePositionDialog
     */
    CancelActionListener(final InvoicePositionDialog dialog) {
        this.dialog = dialog;
    }

    /**
     *
     * @param e ActionEvent
     */
    @Override
    public final void actionPerformed(final ActionEvent e) {

        this.dialog.setVisible(false);
    }
}
