/*
 * Lets a double click on the warehouse tree confirm the selected node, the same action as the save
 * button, while single clicks do nothing.
 */
package dordeto.tree;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class TreeMouseListener extends MouseAdapter {
    private WarehouseDialog dialog;

    TreeMouseListener(WarehouseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
    }

    @Override
    public final void mousePressed(MouseEvent event) {
        // A double click confirms the selected node
        if (event.getClickCount() == 2) {
            this.dialog.confirmSelection();
        }

    }
}
