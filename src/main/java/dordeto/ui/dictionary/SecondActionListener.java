package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SecondActionListener implements ActionListener {

    private AddressSelectionQuery owner;

    SecondActionListener(AddressSelectionQuery owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        AddressSelectionQuery.handleSecondAction(this.owner, e);
    }

}
