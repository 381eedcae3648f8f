/*
 * Forwards each action event, together with the AddressPanel given at construction, to the static
 * AddressPanel.handleThirdAction.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ThirdActionListener implements ActionListener {

    private AddressPanel owner;

    ThirdActionListener(AddressPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        AddressPanel.handleThirdAction(this.owner, e);
    }

}
