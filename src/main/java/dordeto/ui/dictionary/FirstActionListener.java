package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FirstActionListener implements ActionListener {

    private AddressSelectionQuery owner;

    FirstActionListener(AddressSelectionQuery owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        AddressSelectionQuery.handleFirstAction(this.owner, e);
    }

}
