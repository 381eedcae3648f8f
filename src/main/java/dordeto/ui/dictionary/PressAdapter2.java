package dordeto.ui.dictionary;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class PressAdapter2 extends MouseAdapter {

    private AddressSelectionQuery owner;

    PressAdapter2(AddressSelectionQuery owner) {
        super();

        this.owner = owner;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        AddressSelectionQuery.handleSelection(this.owner, e);
    }

}
