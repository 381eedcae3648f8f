/*
 * After the edit dialog saves, reloads the table to show the changed values and reselects the
 * edited status, which must be the same instance the dictionary lists.
 */
package dordeto.ui.dictionary;

import dordeto.dto.DictLieferantStatusDto;
import dordeto.fromTemplate.MessageListener;

final class StatusEditCallback2 implements MessageListener {
    private SupplierStatusPanel panel;

    StatusEditCallback2(SupplierStatusPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onMessage(Object message) {
        panel.reloadTable();
        panel.selectRow((DictLieferantStatusDto) message);
    }
}
