package dordeto.stock;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import dordeto.bestand.BestandSplitDialog;
import dordeto.dto.BestandDto;

/**
 * Split button listener.
 * Opens BestandSplitDialog for the selected stock item.
 * The dialog's callback selects the returned item in the table.
 */
final class SplitListener implements ActionListener {
    private StockSelectionDialog dialog;

    SplitListener(final StockSelectionDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Opens the split dialog when exactly one stock item is selected.
     * Delegates to {@link BestandSplitDialog} with a callback to update the table.
     *
     * @param e action event (unused)
     */
    public final void actionPerformed(final ActionEvent e) {
        final int[] indices = this.dialog.stockTable.getSelectedRows();
        // Does nothing unless exactly one row is selected, matching the rule that enables the
        // Split button.
        if (indices.length == 1) {
            BestandDto dto = null;
            // A row that no longer maps to a filtered item reports an error and opens no dialog.
            try {
                dto = this.dialog.tableModel.getStock(indices[0]);
            } catch (Exception ex) {
                this.dialog.app.reportError();
                return;
            }
            // The callback selects whatever item the split dialog passes back.
            final BestandSplitDialog dlg = new BestandSplitDialog(this.dialog.app, dto,
                    new StockUpdateCallback(this.dialog));
            dlg.setVisible(true);
        }
    }
}
