/*
 * Calls reloadSubkategorien() on the article edit dialog it was built for whenever an action event
 * arrives.
 */
package dordeto.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DictArtikelDeleteAction implements ActionListener {
    private ArtikelEditDialog owner;

    DictArtikelDeleteAction(ArtikelEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        owner.reloadSubkategorien();
    }
}
