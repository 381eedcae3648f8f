package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ThirdActionListener implements ActionListener {

    private AddressSelectionQuery owner;

    ThirdActionListener(AddressSelectionQuery owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        AddressSelectionQuery.handleThirdAction(this.owner, e);
    }

}
