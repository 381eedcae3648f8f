/*
 * Passes every action event, together with the dialog it was created for, to the static
 * ListDialog.onRefresh handler.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshListener implements ActionListener {

    private ListDialog owner;

    RefreshListener(ListDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ListDialog.onRefresh(owner, e);
    }
    
}
