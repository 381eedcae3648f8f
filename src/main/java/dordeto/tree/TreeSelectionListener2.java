/*
 * Keeps the warehouse dialog's add, edit and delete buttons, and the tree builder's matching
 * items, in step with the tree selection. It listens to property changes of the JTree rather than
 * selection events, and it rereads the selection paths each time. Exactly one selected path
 * enables all three actions, except that delete stays off for a node whose parent id is -1. No
 * selection or several paths disable everything.
 */
package dordeto.tree;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

final class TreeSelectionListener2 implements PropertyChangeListener {
    private WarehouseDialog dialog;

    TreeSelectionListener2(WarehouseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void propertyChange(PropertyChangeEvent event) {
        TreePath[] selectionPaths = this.dialog.treeView.getSelectionPaths();
        if (selectionPaths != null && selectionPaths.length == 1) {
            this.dialog.deleteButton.setEnabled(true);
            this.dialog.addButton.setEnabled(true);
            this.dialog.editButton.setEnabled(true);
            // The builder may still be null here, because the dialog registers this listener
            // before populateTree creates the builder.
            if (this.dialog.tree != null) {
                this.dialog.tree.enableDelete();
                this.dialog.tree.enableAddEdit();
            }

            TreePath path = selectionPaths[0];
            DefaultMutableTreeNode lastNode;
            if ((lastNode = (DefaultMutableTreeNode) path.getLastPathComponent()) instanceof LagerTreeNode) {
                LagerTreeNode node = (LagerTreeNode) lastNode;
                // The root node cannot be deleted
                if (node.getParentId() == -1) {
                    this.dialog.deleteButton.setEnabled(false);
                    if (this.dialog.tree != null) {
                        this.dialog.tree.disableDelete();
                    }
                }

            }
        } else {
            this.dialog.deleteButton.setEnabled(false);
            this.dialog.addButton.setEnabled(false);
            this.dialog.editButton.setEnabled(false);
            if (this.dialog.tree != null) {
                this.dialog.tree.disableDelete();
                this.dialog.tree.disableAddEdit();
            }
        }
    }
}
