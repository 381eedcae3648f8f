/*
 * Passes each action event, unchanged, to the owning selection dialog's onOkButton handler.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ForwardingActionListener implements ActionListener {

    private SelectionDialog owner;
    
    ForwardingActionListener(SelectionDialog owner) {
        this.owner = owner;
    }
    
    @Override
    public final void actionPerformed(ActionEvent e) {
        owner.onOkButton(e);
    }
    
}
