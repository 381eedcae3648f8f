/*
 * Selects the tree node for a fixed page ID, then shows that page through the builder's owner
 * panel; when the selection already showed it, showPage returns early.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShowPageListener implements ActionListener {

    private int pageId = -1;
    private MenuBuilder owner;

    ShowPageListener(MenuBuilder owner, int pageId) {
        this.owner = owner;
        this.pageId = pageId;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.owner.owner.selectNode(this.pageId);
        this.owner.owner.showPage(this.pageId);
    }

}
