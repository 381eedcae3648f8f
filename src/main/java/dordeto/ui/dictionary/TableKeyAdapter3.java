/*
 * Lets Enter in the table accept the selection through the panel's ActivationListener.
 */
package dordeto.ui.dictionary;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class TableKeyAdapter3 extends KeyAdapter {
    private DeliveryTypePanel panel;

    TableKeyAdapter3(DeliveryTypePanel panel) {
        this.panel = panel;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        // Without a listener, Enter does nothing here and doesn't open the editor.
        if (e.getKeyCode() == KeyEvent.VK_ENTER && panel.callback != null) {
            panel.callback.accept();
        }
    }
}
