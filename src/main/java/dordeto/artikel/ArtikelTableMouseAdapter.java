/*
 * On each mouse press over the table, calls ArtikelDialog.tableSelectionChanged with the owning
 * dialog; other mouse events keep MouseAdapter's empty defaults.
 */
package dordeto.artikel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ArtikelTableMouseAdapter extends MouseAdapter {
    private ArtikelDialog owner;

    ArtikelTableMouseAdapter(ArtikelDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        ArtikelDialog.tableSelectionChanged(this.owner, e);
    }
}
