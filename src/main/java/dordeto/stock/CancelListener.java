package dordeto.stock;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel button listener.
 */
final class CancelListener implements ActionListener {
    private StockSelectionDialog dialog;

    CancelListener(final StockSelectionDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Closes the stock selection dialog when cancel is clicked.
     *
     * @param e action event (unused)
     */
    public final void actionPerformed(final ActionEvent e) {
        // Only hides the dialog; this path does not invoke the selection callback.
        this.dialog.setVisible(false);
    }
}
