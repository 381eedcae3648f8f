package dordeto.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DictArtikelCreateAction implements ActionListener {
    private DictArtikelDialog owner;

    DictArtikelCreateAction(DictArtikelDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        DictArtikelDialog.onCreate(owner, e);
    }
}
