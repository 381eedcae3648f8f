package dordeto.stock;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import dordeto.dto.BestandDto;

/**
 * Updates the enabled state of Split and Merge buttons based on table selection.
 *
 * <ul>
 *   <li><b>Split:</b> enabled only when exactly one row is selected</li>
 *   <li><b>Merge:</b> enabled when two or more items with the same unit and article are selected</li>
 * </ul>
 */
final class ButtonStateListener implements ListSelectionListener {
    private StockSelectionDialog dialog;

    ButtonStateListener(final StockSelectionDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Enable or disable the Split and Merge buttons depending on current selection.
     */
    @Override
    public final void valueChanged(final ListSelectionEvent e) {
        // A stale row index or a null unit or article id on a compared item lands in the catch and
        // leaves Merge disabled.
        try {
            final int[] indices = this.dialog.stockTable.getSelectedRows();
            // Split is set before any row lookup, so its state stays right even when the merge
            // check below fails.
            this.dialog.splitButton.setEnabled(indices.length == 1);
            if (indices.length < 2) {
                this.dialog.mergeButton.setEnabled(false);
                return;
            }
            BestandDto firstStockItem = null;
            firstStockItem = this.dialog.tableModel.getStock(indices[0]);
            // The first selected item fixes the unit and article id that every other selected row
            // must equal.
            String einheit = firstStockItem.getEinheit();
            String artikelId = firstStockItem.getArtikelid();

            for (int i = 0; i < indices.length; ++i) {
                BestandDto nextStockItem = null;
                nextStockItem = this.dialog.tableModel.getStock(indices[i]);
                if (!nextStockItem.getEinheit().equals(einheit) || !nextStockItem.getArtikelid().equals(artikelId)) {
                    this.dialog.mergeButton.setEnabled(false);
                    return;
                }
            }
            this.dialog.mergeButton.setEnabled(true);
        } catch (Exception ignored) {
            this.dialog.mergeButton.setEnabled(false);
            return;
        }
    }
}
