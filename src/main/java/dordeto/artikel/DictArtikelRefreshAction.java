/*
 * Passes each action event on to the edit dialog's kategorieButtonActionPerformed, so the attached
 * component runs the category handler.
 */
package dordeto.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DictArtikelRefreshAction implements ActionListener {
    private ArtikelEditDialog owner;

    DictArtikelRefreshAction(ArtikelEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        owner.kategorieButtonActionPerformed(e);
    }
}
