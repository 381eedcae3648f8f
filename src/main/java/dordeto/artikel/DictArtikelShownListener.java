package dordeto.artikel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class DictArtikelShownListener extends ComponentAdapter {
    private ArtikelDialog2 owner;

    DictArtikelShownListener(ArtikelDialog2 owner) {
        this.owner = owner;
    }

    @Override
    public final void componentShown(ComponentEvent e) {
        ArtikelDialog2 unused = this.owner;
    }
}
