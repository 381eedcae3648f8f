/*
 * Forwards each action event, together with the AddressPanel given at construction, to the static
 * AddressPanel.handleFirstAction.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FirstActionListener implements ActionListener {

    private AddressPanel owner;

    FirstActionListener(AddressPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        AddressPanel.handleFirstAction(this.owner, e);
    }

}
