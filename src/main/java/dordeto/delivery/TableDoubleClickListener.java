package dordeto.delivery;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Listener to handle double click on the table of the delivery panel. The listener
 * opens the selected deliveries.
 */
final class TableDoubleClickListener extends MouseAdapter {
    /**
     * The panel this listener operates on.
     * @see dordeto.delivery.LieferungPanel#LieferungPanel(dordeto.tabs.DeliveryPanel, dordeto.AppContext)
     */
    private LieferungPanel panel;
    TableDoubleClickListener(LieferungPanel aLieferungPanel) {
        this.panel = aLieferungPanel;
    }

    /**
     * Listener in case a mouse button is pushed.
     * @param event the event
     */
    @Override
    public final void mousePressed(MouseEvent event) {
        // getClickCount is 2 on the second press of a double click, so the first press has already
        // set the selection. Single presses are left to the table's own handling.
        if (((event != null) && (event.getClickCount() == 2))) {
            panel.viewSelected();
        }
    }
}
