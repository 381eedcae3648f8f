/*
 * Registered on the dialog's storage tree as its mouse listener, it leaves clicks and presses
 * without effect; tree selections are handled through the property change listener instead.
 */
package dordeto.stock;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse listener for the storage tree.
 * Currently performs no action.
 */
final class TreeMouseListener extends MouseAdapter {
    private StockSelectionDialog dialog;

    TreeMouseListener(final StockSelectionDialog dialog) {
        this.dialog = dialog;
    }

    public final void mouseClicked(final MouseEvent e) {
    }

    public final void mousePressed(final MouseEvent e) {
        if (e.getClickCount() == 2) {
            return;
        }
    }
}
