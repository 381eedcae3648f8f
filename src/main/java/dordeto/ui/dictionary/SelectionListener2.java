/*
 * Calls AddressPanel.handleSelection with null instead of an event on every list selection change,
 * including intermediate adjusting changes, so that handler must accept a missing event.
 */
package dordeto.ui.dictionary;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionListener2 implements ListSelectionListener {

    private AddressPanel owner;

    SelectionListener2(AddressPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void valueChanged(ListSelectionEvent e) {
        AddressPanel.handleSelection(this.owner, null);
    }

}
