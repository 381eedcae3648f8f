/*
 * Adapts the static ListDialog.onReload handler to an ActionListener, passing along the owning
 * dialog and the event unchanged.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReloadListener2 implements ActionListener {

    private ListDialog owner;

    ReloadListener2(ListDialog owner) {
        this.owner = owner;
    }
    
    @Override
    public void actionPerformed(ActionEvent evt) {
        ListDialog.onReload(owner, evt);
    }
    
}
