/*
 * Receives messages for a SenderDetailsPanel and passes only MeineAdresseDto payloads to
 * showAddress; any other object, including null, is ignored.
 */
package dordeto.delivery;

import dordeto.dto.MeineAdresseDto;
import dordeto.fromTemplate.MessageListener;

final class AddressCallback implements MessageListener {

    private SenderDetailsPanel panel;

    AddressCallback(final SenderDetailsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onMessage(final Object data) {
        if (data instanceof MeineAdresseDto) {
            this.panel.showAddress((MeineAdresseDto) data);
        }
    }
}
