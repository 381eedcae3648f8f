/*
 * Calls save() on the article edit dialog it was built for whenever an action event arrives, such
 * as a button click.
 */
package dordeto.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DictArtikelCreateAction implements ActionListener {
    private ArtikelEditDialog owner;

    DictArtikelCreateAction(ArtikelEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        owner.save();
    }
}
