/*
 * Routes mouse presses, with their event, to AddressPanel.handleSelection for the owning panel;
 * all other mouse callbacks keep MouseAdapter's empty defaults.
 */
package dordeto.ui.dictionary;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class PressAdapter2 extends MouseAdapter {

    private AddressPanel owner;

    PressAdapter2(AddressPanel owner) {
        super();

        this.owner = owner;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        AddressPanel.handleSelection(this.owner, e);
    }

}
