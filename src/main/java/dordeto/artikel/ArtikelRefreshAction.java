/*
 * Forwards each action event to ArtikelDialog.acceptButtonPressed with its owning dialog, so the
 * attached component runs that handler.
 */
package dordeto.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ArtikelRefreshAction implements ActionListener {
    private ArtikelDialog owner;

    ArtikelRefreshAction(ArtikelDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        ArtikelDialog.acceptButtonPressed(owner, e);
    }
}
