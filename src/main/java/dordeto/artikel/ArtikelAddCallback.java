/*
 * Takes an ArtikelDto message, refreshes the owning dialog's table with it and returns keyboard
 * focus to that table; any other message type fails the cast.
 */
package dordeto.artikel;

import dordeto.dto.ArtikelDto;
import dordeto.fromTemplate.MessageListener;

final class ArtikelAddCallback implements MessageListener {
    private ArtikelDialog owner;

    ArtikelAddCallback(ArtikelDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onMessage(Object message) {
        ArtikelDto dto = (ArtikelDto) message;
        this.owner.refreshTable(dto);
        this.owner.table.requestFocus();
    }
}
