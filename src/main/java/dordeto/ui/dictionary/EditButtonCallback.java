/*
 * Reloads the panel's table and selects the saved dto; DuplicateButtonListener uses it to show the
 * newly created copy.
 */
package dordeto.ui.dictionary;

import dordeto.dto.LieferungsartDto;
import dordeto.fromTemplate.MessageListener;

final class EditButtonCallback implements MessageListener {
    private DeliveryTypePanel panel;

    EditButtonCallback(DeliveryTypePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onMessage(Object message) {
        panel.reloadTable();
        panel.selectRow((LieferungsartDto) message);
    }
}
