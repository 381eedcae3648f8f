package dordeto.artikel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class DictArtikelShownListener extends ComponentAdapter {
    private DictArtikelDialog owner;

    DictArtikelShownListener(DictArtikelDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void componentShown(ComponentEvent e) {
        DictArtikelDialog unused = this.owner;
    }
}
