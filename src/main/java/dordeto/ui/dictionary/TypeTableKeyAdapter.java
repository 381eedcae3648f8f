/*
 * Passes every key press in the document type table unchanged to
 * DocumentTypePanel.tableKeyPressed.
 */
package dordeto.ui.dictionary;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class TypeTableKeyAdapter extends KeyAdapter {
	private DocumentTypePanel owner;
	TypeTableKeyAdapter(DocumentTypePanel owner) {
		this.owner = owner;
	}
	@Override
	public final void keyPressed(KeyEvent e) {
		owner.tableKeyPressed(e);
	}
}
