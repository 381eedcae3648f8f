package dordeto.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DictArtikelPrintAction implements ActionListener {
    private DictArtikelDialog owner;

    DictArtikelPrintAction(DictArtikelDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        DictArtikelDialog.onPrint(owner, e);
    }
}
