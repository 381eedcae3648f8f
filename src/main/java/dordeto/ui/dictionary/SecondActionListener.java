/*
 * Forwards each action event, together with the AddressPanel given at construction, to the static
 * AddressPanel.handleSecondAction.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SecondActionListener implements ActionListener {

    private AddressPanel owner;

    SecondActionListener(AddressPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        AddressPanel.handleSecondAction(this.owner, e);
    }

}
