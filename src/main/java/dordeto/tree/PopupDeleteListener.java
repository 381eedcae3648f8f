/*
 * Routes the popup menu's delete item to WarehousePopupMenu.deleteEntry, which checks, confirms
 * and then removes the selected node.
 */
package dordeto.tree;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PopupDeleteListener implements ActionListener {
    private WarehousePopupMenu popup;

    PopupDeleteListener(WarehousePopupMenu popup) {
        this.popup = popup;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.popup.deleteEntry();
    }
}
