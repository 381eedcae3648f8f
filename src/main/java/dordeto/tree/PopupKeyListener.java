/*
 * Gives the warehouse tree keyboard shortcuts by calling the popup menu's add and delete actions
 * from keyPressed, while typed and released events are ignored.
 */
package dordeto.tree;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

final class PopupKeyListener implements KeyListener {
    private WarehousePopupMenu popup;

    PopupKeyListener(WarehousePopupMenu popup) {
        this.popup = popup;
    }

    @Override
    public final void keyTyped(KeyEvent event) {
    }

    // Insert adds an entry, Delete removes the selected one
    @Override
    public final void keyPressed(KeyEvent event) {
        // The check is done on press because keyTyped events carry no key code for Insert or
        // Delete, and other keys do nothing.
        if (event.getKeyCode() == KeyEvent.VK_INSERT) {
            this.popup.addEntry();
        } else {
            if (event.getKeyCode() == KeyEvent.VK_DELETE) {
                this.popup.deleteEntry();
            }

        }
    }

    @Override
    public final void keyReleased(KeyEvent event) {
    }
}
