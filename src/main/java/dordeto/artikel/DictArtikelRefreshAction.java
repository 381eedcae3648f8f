package dordeto.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DictArtikelRefreshAction implements ActionListener {
    private DictArtikelDialog owner;

    DictArtikelRefreshAction(DictArtikelDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        DictArtikelDialog.onRefresh(owner, e);
    }
}
