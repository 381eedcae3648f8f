package dordeto.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Within the delivery panel there is a refresh button. Pressing it clears the
 * search filter fields and refreshes the table.
 */
final class RefreshListener implements ActionListener {
    /**
     * The panel this listener operates on.
     * @see dordeto.delivery.LieferungPanel#LieferungPanel(dordeto.tabs.DeliveryPanel, dordeto.AppContext)
     */
    private LieferungPanel panel;
    RefreshListener(LieferungPanel aLieferungPanel) {
        this.panel = aLieferungPanel;
    }

    /**
     * Holds the action to trigger on user action.
     * @param actionEvent the event
     */
    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        panel.searchField.setText("");
        panel.supplierField.setText("");
        // Only the two text fields are cleared; the open-only checkbox keeps its state.
        // refreshTable ignores its argument, so null is fine.
        panel.refreshTable(null);
    }
}
