/*
 * Forwards every item event unchanged to SenderDetailsPanel.logoComboItemStateChanged; it keeps no
 * state beyond the panel reference.
 */
package dordeto.delivery;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class LogoSelectionListener implements ItemListener {

    private SenderDetailsPanel panel;

    LogoSelectionListener(final SenderDetailsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void itemStateChanged(final ItemEvent evt) {
        this.panel.logoComboItemStateChanged(evt);
    }
}
