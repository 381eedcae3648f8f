/*
 * Calls the panel's selectionChanged with null on every selection change, so that method must cope
 * without a mouse event.
 */
package dordeto.ui.dictionary;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class TypeSelectionListener implements ListSelectionListener {
	private DocumentTypePanel owner;
	TypeSelectionListener(DocumentTypePanel owner) {
		this.owner = owner;
	}
	@Override
	public final void valueChanged(ListSelectionEvent lse) {
		owner.selectionChanged(null);
	}
}
