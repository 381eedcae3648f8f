package dordeto.stock;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import dordeto.bestand.StockMergeDialog;
import dordeto.dto.BestandDto;

/**
 * Merge button listener.
 * Opens StockMergeDialog to merge multiple selected stock items into one.
 * The dialog's callback selects the merged result.
 *
 * @see StockMergeDialog
 */
final class MergeListener implements ActionListener {
    private StockSelectionDialog dialog;

    MergeListener(final StockSelectionDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Merges the selected stock items into one.
     * Delegates to {@link StockMergeDialog} with a callback to select the result.
     *
     * @param e action event (unused)
     */
    public final void actionPerformed(final ActionEvent e) {
        final List<BestandDto> list = new ArrayList<>();
        final int[] indices = this.dialog.stockTable.getSelectedRows();
        // Repeats the two-row rule of the button state; unit and article equality are not checked
        // again here.
        if (indices.length < 2) {
            return;
        }

        // One row that no longer maps to a filtered item aborts the whole merge with an error
        // rather than merging a partial list.
        try {
            for (int i = 0; i < indices.length; ++i) {
                BestandDto dto = null;
                dto = this.dialog.tableModel.getStock(indices[i]);
                list.add(dto);
            }
        } catch (Exception ex) {
            this.dialog.app.reportError();
            return;
        }

        // The callback reselects the merged item and refreshes that article's stock display.
        final StockMergeDialog mergeDlg = new StockMergeDialog(this.dialog.app, list,
                new StockPickCallback(this.dialog));
        mergeDlg.setVisible(true);
    }
}
