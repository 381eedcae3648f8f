/*
 * Receives the status saved by the copy dialog; the table is reloaded before selectRow so that the
 * new instance can be found by identity.
 */
package dordeto.ui.dictionary;

import dordeto.dto.DictLieferantStatusDto;
import dordeto.fromTemplate.MessageListener;

final class StatusCopyCallback2 implements MessageListener {
    private SupplierStatusPanel panel;

    StatusCopyCallback2(SupplierStatusPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onMessage(Object message) {
        panel.reloadTable();
        panel.selectRow((DictLieferantStatusDto) message);
    }
}
