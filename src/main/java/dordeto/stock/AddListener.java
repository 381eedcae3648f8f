package dordeto.stock;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Add/confirm button listener.
 */
final class AddListener implements ActionListener {
    private StockSelectionDialog dialog;

    AddListener(final StockSelectionDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Confirms the current selection and closes the dialog.
     * Delegates to {@link StockSelectionDialog#confirmSelection()} which packages
     * the selected items into a List and invokes the callback.
     *
     * @param e action event (unused)
     */
    public final void actionPerformed(final ActionEvent e) {
        // Shares its path with the table double-click; an empty selection shows an error and keeps
        // the dialog open.
        this.dialog.confirmSelection();
    }
}
