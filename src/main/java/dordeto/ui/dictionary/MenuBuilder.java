/*
 * Builds a settings tree and a Swing menu side by side: each call adds a SettingsTreeNode under
 * the given parent, and the menu gets either a separator or an item labelled with the text. A
 * click on a menu item goes to a ShowPageListener that carries the node's titleId.
 */
package dordeto.ui.dictionary;

import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class MenuBuilder {

    private JMenu menu;
    SettingsPanel owner;

    public MenuBuilder(SettingsPanel owner, JMenu menu) {
        this.owner = owner;
        this.menu = menu;
    }

    public final SettingsTreeNode addItemWithSeparator(SettingsTreeNode parentNode, int titleId, String text, String icon) {

        SettingsTreeNode node = new SettingsTreeNode(titleId, text, icon);
        parentNode.add(node);
        menu.add(new JPopupMenu.Separator());
        return node;

    }

    public final void addMenuItem(SettingsTreeNode parentNode, int titleId, String text, String icon) {

        SettingsTreeNode node = new SettingsTreeNode(titleId, text, icon);
        parentNode.add(node);

        JMenuItem menuItemSettings = new JMenuItem();
        menuItemSettings.setText(text);
        if (icon != null && !icon.isEmpty()) {
            // The leading slash makes getResource resolve the icon name from the classpath root
            // instead of from MenuBuilder's package.
            String path = "/" + icon;
            URL url = MenuBuilder.class.getResource(path);
            menuItemSettings.setIcon(new ImageIcon(url));
        }
        menuItemSettings.addActionListener(new ShowPageListener(this, titleId));
        menu.add(menuItemSettings);

    }

}
