package dordeto.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import dordeto.AppLog;

/**
 * Within the delivery panel there is an export button. Pressing it exports
 * the table.
 */
final class ExportListener implements ActionListener {
    /**
     * The panel this listener operates on.
     * @see dordeto.delivery.LieferungPanel#LieferungPanel(dordeto.tabs.DeliveryPanel, dordeto.AppContext)
     */
    private LieferungPanel panel;
    ExportListener(LieferungPanel aLieferungPanel) {
        this.panel = aLieferungPanel;
    }

    /**
     * Holds the action to trigger on user action.
     * @param actionEvent the event
     */
    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        String s = panel.context.getText(1374);
        String dateStr = s + " " + AppLog.dateString(panel.context);
        // context is assigned in the LieferungPanel constructor after this listener is created, so
        // it may be read only when a click arrives, never at construction.
        AppLog.exportTable(panel.context, panel.table);
    }
}
