/*
 * Passes each action event on to the edit dialog's statusButtonActionPerformed, so the attached
 * component runs the status handler.
 */
package dordeto.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DictArtikelExportAction implements ActionListener {
    private ArtikelEditDialog owner;

    DictArtikelExportAction(ArtikelEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        owner.statusButtonActionPerformed(e);
    }
}
