/*
 * Passes each mouse press in the document type table to selectionChanged, which the selection
 * listener calls with null.
 */
package dordeto.ui.dictionary;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class TypeTableMouseAdapter extends MouseAdapter {
	private DocumentTypePanel owner;
	TypeTableMouseAdapter(DocumentTypePanel owner) {
		this.owner = owner;
	}
	@Override
	public final void mousePressed(MouseEvent e) {
		owner.selectionChanged(e);
	}
}
