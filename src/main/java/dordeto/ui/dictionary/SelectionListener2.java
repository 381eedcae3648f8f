package dordeto.ui.dictionary;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionListener2 implements ListSelectionListener {

    private AddressSelectionQuery owner;

    SelectionListener2(AddressSelectionQuery owner) {
        this.owner = owner;
    }

    @Override
    public final void valueChanged(ListSelectionEvent e) {
        AddressSelectionQuery.handleSelection(this.owner, null);
    }

}
