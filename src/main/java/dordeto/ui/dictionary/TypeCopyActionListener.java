/*
 * Forwards the copy action's event unchanged to DocumentTypePanel.copyType, which performs the
 * copying itself.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TypeCopyActionListener implements ActionListener {
	private DocumentTypePanel owner;
	TypeCopyActionListener(DocumentTypePanel owner) {
		this.owner = owner;
	}
	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.copyType(e);
	}
}
