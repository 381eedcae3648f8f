package dordeto.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DictArtikelUpdateAction implements ActionListener {
    private DictArtikelDialog owner;

    DictArtikelUpdateAction(DictArtikelDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        DictArtikelDialog.onUpdate(owner, e);
    }
}
