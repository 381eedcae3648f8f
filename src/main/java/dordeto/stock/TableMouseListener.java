package dordeto.stock;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse listener for the stock table.
 * Triggers selection confirmation when a row is double-clicked.
 */
final class TableMouseListener extends MouseAdapter {
    private StockSelectionDialog dialog;

    TableMouseListener(final StockSelectionDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Handles double-click on a table row to confirm selection.
     */
    @Override
    public final void mousePressed(final MouseEvent e) {
        // The second press of a double click confirms the current selection, the same path as the
        // Add button; null events are ignored.
        if (e != null && e.getClickCount() == 2) {
            this.dialog.confirmSelection();
        }
    }
}
