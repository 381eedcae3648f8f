/*
 * Passes each action event on to the edit dialog's cancelButtonActionPerformed, so the attached
 * component runs the cancel handler.
 */
package dordeto.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DictArtikelUpdateAction implements ActionListener {
    private ArtikelEditDialog owner;

    DictArtikelUpdateAction(ArtikelEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        owner.cancelButtonActionPerformed(e);
    }
}
