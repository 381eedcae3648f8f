/*
 * Receives the result of the account selection dialog opened by GeldkontoPickListener and hands
 * the account's name to ComboBoxUtil.selectOrAdd for the panel's geldkontoBox.
 */
package dordeto.delivery;

import dordeto.dto.GeldkontoDto;
import dordeto.fromTemplate.MessageListener;
import dordeto.util.ComboBoxUtil;

final class GeldkontoPickCallback implements MessageListener {

    private PaymentPanel panel;

    GeldkontoPickCallback(final PaymentPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onMessage(final Object data) {
        // Messages that are not a GeldkontoDto, including null, leave the combo box unchanged.
        if (data instanceof GeldkontoDto) {
            ComboBoxUtil.selectOrAdd(
                    ((GeldkontoDto) data).getName(),
                    this.panel.geldkontoBox);
        }
    }
}
