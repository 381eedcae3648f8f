/*
 * Receives the result of the payment method dialog opened by ZahlungsmethodePickListener and hands
 * the method's name to ComboBoxUtil.selectOrAdd for the panel's zahlungsmethodeBox.
 */
package dordeto.delivery;

import dordeto.dto.ZahlungsmethodeDto;
import dordeto.fromTemplate.MessageListener;
import dordeto.util.ComboBoxUtil;

final class ZahlungsmethodePickCallback implements MessageListener {

    private PaymentPanel panel;

    ZahlungsmethodePickCallback(final PaymentPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onMessage(final Object data) {
        // Messages that are not a ZahlungsmethodeDto, including null, leave the combo box
        // unchanged.
        if (data instanceof ZahlungsmethodeDto) {
            ComboBoxUtil.selectOrAdd(
                    ((ZahlungsmethodeDto) data).getName(),
                    this.panel.zahlungsmethodeBox);
        }
    }
}
