/*
 * Routes the popup menu's edit item to WarehousePopupMenu.editEntry, which renames the selected
 * node in storage and in the tree.
 */
package dordeto.tree;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PopupEditListener implements ActionListener {
    private WarehousePopupMenu popup;

    PopupEditListener(WarehousePopupMenu popup) {
        this.popup = popup;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.popup.editEntry();
    }
}
