package dordeto.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener of the back arrow button in the delivery panel; it does nothing.
 */
final class ArrowButtonListener implements ActionListener {
    /**
     * The panel this listener operates on.
     * @see dordeto.delivery.LieferungPanel#LieferungPanel(dordeto.tabs.DeliveryPanel, dordeto.AppContext)
     */
    private LieferungPanel panel;
    /**
     * Keeps the panel reference, but the handler below ignores it, and the back button it serves
     * is hidden in the LieferungPanel constructor.
     */
    ArrowButtonListener(LieferungPanel aLieferungPanel) {
        this.panel = aLieferungPanel;
    }

    /**
     * Holds the action to trigger on user action.
     * @param actionEvent the event
     */
    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
    }
}
