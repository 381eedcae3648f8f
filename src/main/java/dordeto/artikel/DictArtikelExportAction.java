package dordeto.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DictArtikelExportAction implements ActionListener {
    private DictArtikelDialog owner;

    DictArtikelExportAction(DictArtikelDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        DictArtikelDialog.onExport(owner, e);
    }
}
