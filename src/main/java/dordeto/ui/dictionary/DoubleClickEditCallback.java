/*
 * After an edit started by editSelected, reloads the panel's table and reselects the saved entry
 * by reference.
 */
package dordeto.ui.dictionary;

import dordeto.dto.LieferungsartDto;
import dordeto.fromTemplate.MessageListener;

final class DoubleClickEditCallback implements MessageListener {
    private DeliveryTypePanel panel;

    DoubleClickEditCallback(DeliveryTypePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onMessage(Object message) {
        panel.reloadTable();
        // Reloading first is needed so the row shows its new standard marker before it is
        // selected.
        panel.selectRow((LieferungsartDto) message);
    }
}
