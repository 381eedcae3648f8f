/*
 * Receives the result of the duplicate dialog, rebuilds the panel's table, and selects the new
 * copy sent as the message.
 */
package dordeto.ui.dictionary;

import dordeto.dto.DictLieferungTextDto;
import dordeto.fromTemplate.MessageListener;

final class DuplicateResultHandler implements MessageListener {

    private DeliveryTextPanel panel;
    
    DuplicateResultHandler(DeliveryTextPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public final void onMessage(Object msg){
        DictLieferungTextDto d = (DictLieferungTextDto) msg;
        panel.reloadTable();
        // Selection succeeds only if d is the same instance that the reloaded table holds.
        panel.selectItem(d);
    }
    
}
