package dordeto.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DictArtikelDeleteAction implements ActionListener {
    private DictArtikelDialog owner;

    DictArtikelDeleteAction(DictArtikelDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        DictArtikelDialog.onDelete(owner, e);
    }
}
