/*
 * Receives messages for a SenderDetailsPanel and, for a LogoDto, selects the logo's name in
 * logoCombo through ComboBoxUtil.selectOrAdd.
 */
package dordeto.delivery;

import dordeto.dto.LogoDto;
import dordeto.fromTemplate.MessageListener;
import dordeto.util.ComboBoxUtil;

final class LogoCallback implements MessageListener {

    private SenderDetailsPanel panel;

    LogoCallback(final SenderDetailsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onMessage(final Object data) {
        if (data instanceof LogoDto) {
            LogoDto logo = (LogoDto) data;
            ComboBoxUtil.selectOrAdd(logo.getName(), this.panel.logoCombo);
            // logoPath is set in the same step from the DTO's getPfadDatabox; other message types
            // leave both the combo box and logoPath unchanged.
            this.panel.logoPath = logo.getPfadDatabox();
        }
    }
}
