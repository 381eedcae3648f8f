/*
 * Receives messages for a SenderDetailsPanel and passes only FooterDto payloads to showFooter; any
 * other object, including null, is ignored.
 */
package dordeto.delivery;

import dordeto.dto.FooterDto;
import dordeto.fromTemplate.MessageListener;

final class FooterCallback implements MessageListener {

    private SenderDetailsPanel panel;

    FooterCallback(final SenderDetailsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onMessage(final Object data) {
        if (data instanceof FooterDto) {
            this.panel.showFooter((FooterDto) data);
        }
    }
}
