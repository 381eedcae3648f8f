/*
 * Receives the result of the add dialog, rebuilds the panel's table, and then selects the entry
 * sent as the message, which must be a DictLieferungTextDto.
 */
package dordeto.ui.dictionary;

import dordeto.dto.DictLieferungTextDto;
import dordeto.fromTemplate.MessageListener;

final class AddResultHandler implements MessageListener {

    private DeliveryTextPanel panel;
    
    AddResultHandler(DeliveryTextPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public final void onMessage(Object msg) {
        panel.reloadTable();
        panel.selectItem((DictLieferungTextDto) msg);
    }
}
