/*
 * Context menu and key actions for adding, renaming and deleting nodes in a JTree of Lager
 * records. Each action writes the change through app.getDatabase() and then updates the tree
 * model. Every action works on the current selection path, and add and edit need a selected node.
 * Deletion refuses the root and any subtree that a stock record refers to, asks for confirmation,
 * then deletes the stored records depth-first before it removes the node from the model.
 */
package dordeto.tree;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreePath;

import dordeto.AppContext;
import dordeto.dto.BestandDto;
import dordeto.dto.LagerDto;
import dordeto.util.ComboBoxUtil;

public final class WarehousePopupMenu extends JPopupMenu {
    /**
     * Static, so all instances share these items, each constructor replaces them, and the static
     * enable and disable methods act on the newest menu only.
     */
    private static JMenuItem addMenuItem;
    private static JMenuItem deleteMenuItem;
    private static JMenuItem editMenuItem;
    private final AppContext app;
    private final JTree tree;

    public WarehousePopupMenu(JTree warehouseTree, AppContext app) {
        this.app = app;
        this.tree = warehouseTree;
        // The key listener lets Insert and Delete run addEntry and deleteEntry on the tree even
        // when the menu is not shown.
        this.tree.addKeyListener(new PopupKeyListener(this));
        addMenuItem = new JMenuItem(app.getMessage(6));
        addMenuItem.setIcon(new ImageIcon(AppContext.class.getResource("/add 24-24.png")));
        addMenuItem.addActionListener(new PopupAddListener(this));
        deleteMenuItem = new JMenuItem(app.getMessage(7));
        deleteMenuItem.setIcon(new ImageIcon(AppContext.class.getResource("/delete_24-24.png")));
        deleteMenuItem.addActionListener(new PopupDeleteListener(this));
        editMenuItem = new JMenuItem(app.getMessage(34));
        editMenuItem.setIcon(new ImageIcon(AppContext.class.getResource("/Edit 24-24.png")));
        editMenuItem.addActionListener(new PopupEditListener(this));
        this.add(addMenuItem);
        this.add(editMenuItem);
        this.add(deleteMenuItem);
    }

    // Deletes the children first, then the stored entry of the node itself
    private void deleteRecursive(LagerTreeNode node) {
        for (int childIdx = 0; childIdx < node.getChildCount(); childIdx++) {
            LagerTreeNode child = (LagerTreeNode) node.getChildAt(childIdx);
            this.deleteRecursive(child);
        }

        LagerDto found = null;

        // Each call scans the full record list for a matching id, so deleting a subtree of 5 nodes
        // reads the list 5 times.
        for (LagerDto lager : app.getDatabase().getLagerDao().findAll()) {
            if (lager.getIdLager() == node.getId()) {
                found = lager;
                break;
            }
        }

        // A node with no stored record is skipped, so a missing id does not stop the rest of the
        // deletion.
        if (found != null) {
            app.getDatabase().getLagerDao().delete(found);
        }
    }

    public static void enableDeleteItem() {
        deleteMenuItem.setEnabled(true);
    }

    public static void disableDeleteItem() {
        deleteMenuItem.setEnabled(false);
    }

    public static void enableAddEditItems() {
        addMenuItem.setEnabled(true);
        editMenuItem.setEnabled(true);
    }

    public static void disableAddEditItems() {
        addMenuItem.setEnabled(false);
        editMenuItem.setEnabled(false);
    }

    public final void addEntry() {
        String name;
        // A cancelled input box returns null and an empty name is refused, so neither case creates
        // a record.
        if ((name = JOptionPane.showInputDialog(this.app.getFrame(), this.app.getMessage(1429) + ":")) != null && !name.equals("")) {
            TreePath selectionPath = this.tree.getSelectionPath();
            MutableTreeNode selected;
            if ((selected = (MutableTreeNode) selectionPath.getLastPathComponent()) instanceof LagerTreeNode) {
                LagerTreeNode parentNode = (LagerTreeNode) selected;
                LagerDto dto = new LagerDto();
                dto.setParentId(parentNode.getId());
                dto.setBez(name);
                app.getDatabase().getLagerDao().save(dto);
                // The new node takes its id from the dto after save, and its parent id from the
                // selected node.
                LagerTreeNode newNode = new LagerTreeNode(dto.getIdLager(), parentNode.getId(), dto.getBez());
                DefaultTreeModel model;
                (model = (DefaultTreeModel) this.tree.getModel()).insertNodeInto(newNode, selected, selected.getChildCount());
                this.tree.updateUI();
            }

            // getRowCount is read again on each pass, so rows revealed by an expansion are
            // expanded as well, and the loop ends with the whole tree open.
            for (int row = 0; row < this.tree.getRowCount(); row++) {
                this.tree.expandRow(row);
            }
        }

    }

    public final void deleteEntry() {
        // This cast requires the JTree to use a FilteredTreeModel, as WarehouseDialog sets it up.
        FilteredTreeModel model = (FilteredTreeModel) this.tree.getModel();
        TreePath[] paths;
        // Only a single selected path is acted on, and several selected paths return without any
        // change.
        if ((paths = this.tree.getSelectionPaths()).length != 1) {
            return;
        }
        TreePath path = paths[0];
        DefaultMutableTreeNode selected;
        if ((selected = (DefaultMutableTreeNode) path.getLastPathComponent()) instanceof LagerTreeNode) {
            LagerTreeNode node = (LagerTreeNode) selected;
            // A parent id of -1 marks the root, which is never deleted.
            if (node.getParentId() == -1) {
                JOptionPane.showMessageDialog(this.app.getFrame(), this.app.getMessage(1430), this.app.getLabel("fehler"), JOptionPane.ERROR_MESSAGE);
                return;
            }

            // The same error message appears when a stock record refers to any node in the
            // subtree.
            if (this.isInUse(node)) {
                JOptionPane.showMessageDialog(this.app.getFrame(), this.app.getMessage(1430), this.app.getLabel("fehler"), JOptionPane.ERROR_MESSAGE);
                return;
            }

            int answer = JOptionPane.showConfirmDialog(null, app.getMessage(1431) + "\n\n\"" + node.getLabel() + "\"", app.getMessage(60), JOptionPane.YES_NO_OPTION);
            // 0 is JOptionPane.YES_OPTION, so any other answer, including closing the box, cancels
            // the deletion.
            if (answer != 0) {
                return;
            }

            // Stored records are deleted before the node is removed from the model, and the
            // removal only happens when the node has a parent.
            this.deleteRecursive(node);
            if (selected.getParent() != null) {
                model.removeNodeFromParent(selected);
            }

            this.tree.updateUI();
        }
    }

    // True if any stock entry refers to this node or one of its descendants
    private boolean isInUse(LagerTreeNode node) {
        for (BestandDto bestand : app.getDatabase().getBestandDao().findAll()) {
            int lagerId;
            if ((lagerId = ComboBoxUtil.toIntOrDefault(bestand.getLager_id(), -1)) == node.getId()) {
                return true;
            }
        }

        // Children are checked only after no stock record matched this node, so each level of the
        // tree scans the full stock list again.
        int childCount = node.getChildCount();

        for (int i = 0; i < childCount; i++) {
            LagerTreeNode child = (LagerTreeNode) node.getChildAt(i);
            if (this.isInUse(child)) {
                return true;
            }
        }

        return false;
    }

    public final void editEntry() {
        TreePath selectionPath = this.tree.getSelectionPath();
        MutableTreeNode selected;
        if ((selected = (MutableTreeNode) selectionPath.getLastPathComponent()) instanceof LagerTreeNode) {
            LagerTreeNode node = (LagerTreeNode) selected;
            String name;
            // The input box starts with the current label, and a cancel or an empty name leaves
            // storage and the tree unchanged.
            if ((name = JOptionPane.showInputDialog(this.app.getFrame(), this.app.getMessage(1429) + ":", node.getLabel())) != null && !name.equals("")) {
                LagerDto found = null;

                for (LagerDto lager : app.getDatabase().getLagerDao().findAll()) {
                    if (lager.getIdLager() == node.getId()) {
                        found = lager;
                        break;
                    }
                }

                // If no stored record has this id, the tree is left untouched as well.
                if (found == null) {
                    return;
                }

                found.setBez(name);

                // Storage is updated before the node's label, so the label changes only after
                // update returns.
                app.getDatabase().getLagerDao().update(found);
                node.setLabel(name);
                this.tree.updateUI();
                DefaultTreeModel model = (DefaultTreeModel) this.tree.getModel();
                model.reload(selected);

                // Rows are expanded again after the reload, reading the row count on each pass as
                // in addEntry.
                for (int row = 0; row < this.tree.getRowCount(); row++) {
                    this.tree.expandRow(row);
                }

            }
        }
    }
}
