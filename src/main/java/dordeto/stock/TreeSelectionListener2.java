package dordeto.stock;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import dordeto.tree.LagerTreeNode;

/**
 * Selection listener for the lager tree.
 * When a tree node is selected, the stock table is filtered to show only
 * items from that storage location.
 */
final class TreeSelectionListener2 implements PropertyChangeListener {
    private StockSelectionDialog dialog;

    TreeSelectionListener2(final StockSelectionDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Updates the stock filter when a tree node is selected.
     *
     * @param e property change event
     */
    public final void propertyChange(final PropertyChangeEvent e) {
        // Runs on every tree property change, not only on selection, so it always reads the
        // current selection.
        final TreePath[] p = this.dialog.lagerTree.getSelectionPaths();
        if (p != null && p.length == 1) {
            // treeBuilder is null until the first rebuildTree.
            if (this.dialog.treeBuilder != null) {
                this.dialog.treeBuilder.enableDelete();
                this.dialog.treeBuilder.enableAddEdit();
            }

            final DefaultMutableTreeNode node = (DefaultMutableTreeNode) p[0].getLastPathComponent();
            if (node instanceof LagerTreeNode) {
                final LagerTreeNode ctn = (LagerTreeNode) node;
                // Nodes with parent id -1 are roots and are never offered for deletion.
                if (ctn.getParentId() == -1 && this.dialog.treeBuilder != null) {
                    this.dialog.treeBuilder.disableDelete();
                }
            }
        } else if (this.dialog.treeBuilder != null) {
            this.dialog.treeBuilder.disableDelete();
            this.dialog.treeBuilder.disableAddEdit();
        }

        // Null only while the constructor is still building the layout; such early events are
        // ignored.
        if (this.dialog.filter != null) {
            final TreePath[] paths = this.dialog.lagerTree.getSelectionPaths();
            // With zero or several nodes selected, or a node that is not a LagerTreeNode, the
            // previous location filter stays in effect.
            if (paths != null && paths.length == 1) {
                final DefaultMutableTreeNode node = (DefaultMutableTreeNode) paths[0].getLastPathComponent();
                if (node instanceof LagerTreeNode) {
                    final LagerTreeNode ctn = (LagerTreeNode) node;
                    this.dialog.filter.setLagerId(ctn.getId());
                }
            }
            // Refreshes the table for the new location, which also clears its row selection.
            this.dialog.selectStock(null);
        }
    }
}
