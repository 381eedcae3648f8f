/*
 * Routes every action event to deleteDelivery on the DeliveryDialog stored at construction,
 * passing the event through without inspecting or filtering it.
 */
package dordeto.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * forwards action events to the delivery dialog
 */
final class ForwardingThirdActionListener implements ActionListener {
  private DeliveryDialog dialog;
  
  ForwardingThirdActionListener(final DeliveryDialog dlg) {
    this.dialog = dlg;
  }

  @Override
  public final void actionPerformed(final ActionEvent evt) {
    this.dialog.deleteDelivery(evt);
  }
}
