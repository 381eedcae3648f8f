/*
 * Forwards the rename action's event unchanged to DocumentTypePanel.renameType, which performs the
 * renaming itself.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TypeRenameActionListener implements ActionListener {
	private DocumentTypePanel owner;
	TypeRenameActionListener(DocumentTypePanel owner) {
		this.owner = owner;
	}
	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.renameType(e);
	}
}
