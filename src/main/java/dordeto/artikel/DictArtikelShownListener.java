/*
 * Receives component-shown events for an article edit dialog; resize, move and hide events keep
 * ComponentAdapter's empty defaults.
 */
package dordeto.artikel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class DictArtikelShownListener extends ComponentAdapter {
    private ArtikelEditDialog owner;

    DictArtikelShownListener(ArtikelEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void componentShown(ComponentEvent e) {
        ArtikelEditDialog unused = this.owner;
    }
}
