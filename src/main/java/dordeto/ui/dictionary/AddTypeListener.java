/*
 * Forwards the add button's action event unchanged to DocumentTypePanel.addType, which does all of
 * the work.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddTypeListener implements ActionListener {
	private DocumentTypePanel owner;
	AddTypeListener(DocumentTypePanel owner) {
		this.owner = owner;
	}
	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.addType(e);
	}
}
