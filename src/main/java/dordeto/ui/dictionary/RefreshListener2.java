/*
 * Calls the panel's onDataChanged for every message received and ignores the message object
 * itself.
 */
package dordeto.ui.dictionary;

import dordeto.fromTemplate.MessageListener;

final class RefreshListener2 implements MessageListener {

    private AddressPanel panel;

    RefreshListener2(AddressPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onMessage(Object message) {
        this.panel.onDataChanged();
    }

}
