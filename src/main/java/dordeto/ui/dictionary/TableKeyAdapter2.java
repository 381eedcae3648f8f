/*
 * Lets Enter in the delivery text table confirm the choice through the panel's activation
 * listener; without a listener the key does nothing.
 */
package dordeto.ui.dictionary;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class TableKeyAdapter2 extends KeyAdapter {

    private DeliveryTextPanel panel;
    
    TableKeyAdapter2(DeliveryTextPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public final void keyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && panel.listener != null)
            panel.listener.accept();
    }
}
