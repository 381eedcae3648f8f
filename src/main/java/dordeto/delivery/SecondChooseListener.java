/*
 * Forwards every action event unchanged to SenderDetailsPanel.columnCountComboActionPerformed; it
 * keeps no state beyond the panel reference.
 */
package dordeto.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SecondChooseListener implements ActionListener {

    private SenderDetailsPanel panel;

    SecondChooseListener(final SenderDetailsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        this.panel.columnCountComboActionPerformed(evt);
    }
}
