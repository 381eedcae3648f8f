package dordeto.stock;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Refresh button listener.
 * Clears the search text field, rebuilds the tree, resets the location filter
 * and refreshes the stock table.
 */
final class RefreshListener implements ActionListener {
    private StockSelectionDialog dialog;

    RefreshListener(final StockSelectionDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Resets filter and rebuilds tree.
     *
     * @param e action event (unused)
     */
    public final void actionPerformed(final ActionEvent e) {
        this.dialog.filterField.setText("");
        this.dialog.rebuildTree();
        // The tree is rebuilt first so its per-location counts are current; -1 then lifts the
        // location filter before the table refresh.
        this.dialog.filter.setLagerId(-1);
        // Null refreshes the rows without reselecting anything.
        this.dialog.selectStock(null);
    }
}
