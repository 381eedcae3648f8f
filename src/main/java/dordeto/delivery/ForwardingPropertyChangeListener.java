/*
 * Calls rowSelected on the DeliveryDialog given at construction for every property change event it
 * receives, whatever the property name, passing the event through unchanged.
 */
package dordeto.delivery;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * forwards property changes to the delivery dialog
 */
final class ForwardingPropertyChangeListener implements PropertyChangeListener {
  //forward selections
  private DeliveryDialog dialog;

  ForwardingPropertyChangeListener(final DeliveryDialog dlg) {
    this.dialog = dlg;
  }

  @Override
  public final void propertyChange(final PropertyChangeEvent evt) {
    this.dialog.rowSelected(evt);
  }
}
