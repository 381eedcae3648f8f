/*
 * Forwards the delete button's action event unchanged to DocumentTypePanel.deleteType, which does
 * all of the work.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeleteTypeListener implements ActionListener {
	private DocumentTypePanel owner;
	DeleteTypeListener(DocumentTypePanel owner) {
		this.owner = owner;
	}
	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.deleteType(e);
	}
}
