/*
 * Casts the message to ArtikelDto, refreshes the owning dialog's table with that article, then
 * puts keyboard focus back on the table.
 */
package dordeto.artikel;

import dordeto.dto.ArtikelDto;
import dordeto.fromTemplate.MessageListener;

final class ArtikelEditCallback implements MessageListener {
	private ArtikelDialog owner;
	ArtikelEditCallback(ArtikelDialog owner){ this.owner = owner; }
	@Override
	public final void onMessage(Object object) {
		ArtikelDto artikel = (ArtikelDto) object;
		owner.refreshTable(artikel);
		owner.table.requestFocus();
	}
}
