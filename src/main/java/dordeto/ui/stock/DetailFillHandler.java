/*
 * When it receives a LagerTreeNode, stores that node's id, label and full path in the
 * BestandEditDialog's storage fields. Any other message is ignored.
 */
package dordeto.ui.stock;

import dordeto.fromTemplate.MessageListener;
import dordeto.tree.LagerTreeNode;

final class DetailFillHandler implements MessageListener {

	private BestandEditDialog owner;

	DetailFillHandler(BestandEditDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onMessage(final Object obj) {
		if (obj instanceof LagerTreeNode) {
			final LagerTreeNode n = (LagerTreeNode) obj;
			owner.lagerId = n.getId();
			owner.storageField.setText(n.getLabel());
			owner.storageTextArea.setText(n.getFullPath());
		}
	}
}
