/*
 * Routes the popup menu's add item to WarehousePopupMenu.addEntry, which asks for a name and
 * inserts a node under the selection.
 */
package dordeto.tree;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PopupAddListener implements ActionListener {
    private WarehousePopupMenu popup;

    PopupAddListener(WarehousePopupMenu popup) {
        this.popup = popup;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.popup.addEntry();
    }
}
