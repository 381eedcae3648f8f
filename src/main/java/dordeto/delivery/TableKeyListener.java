package dordeto.delivery;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Key listener on the table of the delivery panel.
 *
 * (its handlers do nothing)
 */
final class TableKeyListener extends KeyAdapter {
    /**
     * The panel this listener operates on.
     * @see dordeto.delivery.LieferungPanel#LieferungPanel(dordeto.tabs.DeliveryPanel, dordeto.AppContext)
     */
    private LieferungPanel panel;
    /**
     * The panel is stored, but both handlers are empty, so keys on the table get only the JTable's
     * default bindings.
     */
    TableKeyListener(LieferungPanel aLieferungPanel) {
        this.panel = aLieferungPanel;
    }

    /**
     * @see java.awt.event.KeyListener#keyPressed(KeyEvent)
     */
    @Override
    public final void keyPressed(KeyEvent keyEvent) {
    }

    /**
     * @see java.awt.event.KeyListener#keyReleased(KeyEvent)
     */
    @Override
    public final void keyReleased(KeyEvent keyEvent) {
    }
}
