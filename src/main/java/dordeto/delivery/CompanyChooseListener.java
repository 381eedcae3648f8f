/*
 * Forwards every action event unchanged to DeliveryDetailsPanel.deletePositions; it keeps no state
 * beyond the panel reference.
 */
package dordeto.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CompanyChooseListener implements ActionListener {

    private DeliveryDetailsPanel panel;

    CompanyChooseListener(final DeliveryDetailsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        this.panel.deletePositions(evt);
    }
}
