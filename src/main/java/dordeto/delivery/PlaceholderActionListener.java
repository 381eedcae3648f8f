/*
 * Action listener that holds a SenderDetailsPanel reference; its actionPerformed takes no action,
 * so events leave the panel unchanged.
 */
package dordeto.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PlaceholderActionListener implements ActionListener {

    private SenderDetailsPanel panel;

    PlaceholderActionListener(final SenderDetailsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
    }
}
