/*
 * Tree cell renderer that gives each settings node its own icon, loaded from the path held as the
 * title of its SettingsItem, so every node's user object must be a SettingsItem.
 * DefaultTreeCellRenderer reuses one component for all rows, so the icons are set again on every
 * call before the superclass picks the leaf, open or closed icon and the text.
 */
package dordeto.ui.dictionary;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

import dordeto.util.ComboBoxUtil;

/**
 * Abwandlung zum Anzeigen der Glyphen für manche Elemente
 */
final class SettingsTreeRenderer extends DefaultTreeCellRenderer {

    SettingsTreeRenderer(SettingsPanel obj) {

    }

    @Override
    public final Component getTreeCellRendererComponent(JTree tree, Object value, boolean isSelected, boolean expanded, boolean isLeaf, int row, boolean hasFocus) {

        DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
        SettingsItem item = (SettingsItem) node.getUserObject();

       // A null or empty title falls back to the address icon, and the same image serves as leaf,
       // open and closed icon.
       if ((item.getTitle() == null) || (item.getTitle().isEmpty())) {
            this.setLeafIcon(ComboBoxUtil.loadIcon("16_16/address_16_16.png"));
            this.setOpenIcon(ComboBoxUtil.loadIcon("16_16/address_16_16.png"));
            this.setClosedIcon(ComboBoxUtil.loadIcon("16_16/address_16_16.png"));
        } else {
            this.setLeafIcon(ComboBoxUtil.loadIcon(item.getTitle()));
            this.setOpenIcon(ComboBoxUtil.loadIcon(item.getTitle()));
            this.setClosedIcon(ComboBoxUtil.loadIcon(item.getTitle()));
        }

        return super.getTreeCellRendererComponent(tree, value, isSelected, expanded, isLeaf, row, hasFocus);
    }

}
