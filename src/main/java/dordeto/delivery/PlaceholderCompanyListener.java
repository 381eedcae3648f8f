/*
 * Action listener that holds a DeliveryDetailsPanel reference; its actionPerformed takes no
 * action, so events leave the panel unchanged.
 */
package dordeto.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PlaceholderCompanyListener implements ActionListener {

    private DeliveryDetailsPanel panel;

    PlaceholderCompanyListener(final DeliveryDetailsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
    }
}
