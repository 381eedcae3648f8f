/*
 * Shows a filtered view of another TreeModel: a child is shown only when its text, or the text of
 * any node below it, contains the current filter string. Child lookup, count and index each walk
 * the wrapped model's children in order and skip the ones that don't match, so the three stay
 * consistent with each other. Root, leaf status, edits and listener registration go straight to
 * the wrapped model. The filter starts empty, and every string contains the empty string, so
 * nothing is hidden until setFilter is called.
 */
package dordeto.tree;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public final class FilteredTreeModel extends DefaultTreeModel {
    private TreeModel wrappedModel;
    private String filterText;

    public FilteredTreeModel(TreeModel originalModel) {
        super((TreeNode) originalModel.getRoot());
        this.wrappedModel = originalModel;
        this.filterText = "";
    }

    public final TreeModel getWrappedModel() {
        return this.wrappedModel;
    }

    /**
     * Only stores the text and fires no change event here, so the caller must make the tree
     * refresh itself before the new filter shows.
     */
    public final void setFilter(String filter) {
        this.filterText = filter;
    }

    // A node matches if its own text or the text of any descendant contains the filter
    private boolean matchesFilter(Object node, String filter) {
        boolean matches = node.toString().contains(filter);
        int nodeCount = this.wrappedModel.getChildCount(node);
        for (int i = 0; i < nodeCount; i++) {
            Object child = this.wrappedModel.getChild(node, i);
            matches |= this.matchesFilter(child, filter);
        }

        return matches;
    }

    @Override
    public final Object getRoot() {
        return this.wrappedModel.getRoot();
    }

    @Override
    public final Object getChild(Object parent, int index) {
        // Example: with children A, B, C where only A and C match, index 0 returns A and index 1
        // returns C, while any index past the last match returns null.
        int count = 0;
        int nodeCount = this.wrappedModel.getChildCount(parent);

        for (int i = 0; i < nodeCount; i++) {
            Object child = this.wrappedModel.getChild(parent, i);
            if (this.matchesFilter(child, this.filterText)) {
                if (count == index) {
                    return child;
                }
                count++;
            }
        }

        return null;
    }

    @Override
    public final int getChildCount(Object parent) {
        int count = 0;
        int nodeCount = this.wrappedModel.getChildCount(parent);

        for (int i = 0; i < nodeCount; i++) {
            Object child = this.wrappedModel.getChild(parent, i);
            if (this.matchesFilter(child, this.filterText)) {
                count++;
            }
        }

        return count;
    }

    @Override
    public final boolean isLeaf(Object node) {
        return this.wrappedModel.isLeaf(node);
    }

    @Override
    public final void valueForPathChanged(TreePath path, Object newValue) {
        this.wrappedModel.valueForPathChanged(path, newValue);
    }

    @Override
    public final int getIndexOfChild(Object parent, Object child) {
        int count = 0;
        int nodeCount = this.wrappedModel.getChildCount(parent);

        for (int i = 0; i < nodeCount; i++) {
            Object node = this.wrappedModel.getChild(parent, i);
            if (this.matchesFilter(node, this.filterText)) {
                // Returns -1 when the child is absent or filtered out, and otherwise its position
                // among the visible siblings only.
                if (child.equals(node)) {
                    return count;
                }
                count++;
            }
        }

        return -1;
    }

    @Override
    public final void addTreeModelListener(TreeModelListener listener) {
        this.wrappedModel.addTreeModelListener(listener);
    }

    @Override
    public final void removeTreeModelListener(TreeModelListener listener) {
        this.wrappedModel.removeTreeModelListener(listener);
    }
}
