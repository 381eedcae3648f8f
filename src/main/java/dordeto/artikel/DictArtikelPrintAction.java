/*
 * Passes each action event on to the edit dialog's subkategorieButtonActionPerformed, so the
 * attached component runs that handler.
 */
package dordeto.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DictArtikelPrintAction implements ActionListener {
    private ArtikelEditDialog owner;

    DictArtikelPrintAction(ArtikelEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        owner.subkategorieButtonActionPerformed(e);
    }
}
