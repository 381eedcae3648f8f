/*
 * On each key press, calls ArtikelDialog.tableKeyPressed with the owning dialog; released and
 * typed keys keep KeyAdapter's empty defaults.
 */
package dordeto.artikel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class ArtikelTableKeyAdapter extends KeyAdapter {
    private ArtikelDialog owner;

    ArtikelTableKeyAdapter(ArtikelDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void keyPressed(KeyEvent e) {
        ArtikelDialog.tableKeyPressed(owner, e);
    }
}
