/*
 * Forwards each action event to ArtikelDialog.cancelButtonPressed with its owning dialog, so the
 * component it is attached to runs that handler.
 */
package dordeto.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ArtikelExportAction implements ActionListener {
    private ArtikelDialog owner;

    ArtikelExportAction(ArtikelDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        ArtikelDialog.cancelButtonPressed(owner, e);
    }
}
