package dordeto.ui.dictionary;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Path;
import java.util.Enumeration;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.JScrollPane;
import javax.swing.tree.TreeNode;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dordeto.AppContext;
import dordeto.DordeTo;
import dordeto.MainWindow;

/** Der Einstellungsreiter des Hauptfensters: jede Seite aus dem Baum, eine Seite aus dem Menue. */
class SettingsPanelTest {

    @TempDir
    Path data;

    private static Component page(SettingsPanel settings) {
        Container content = (Container) settings.getComponent(1);
        return content.getComponentCount() == 0 ? null : content.getComponent(0);
    }

    @Test
    void everyPageOpensFromTheTreeAndTheMenuShowsItsPage() throws Exception {
        DordeTo.dataPath = data.toString();
        AppContext ctx = new AppContext();
        MainWindow window = new MainWindow(ctx);
        SettingsPanel settings = window.getSettingsPanel();
        JTree tree = (JTree) ((JScrollPane) settings.getComponent(0)).getViewport().getView();

        int pages = 0;
        for (Enumeration<TreeNode> e = ((SettingsTreeNode) tree.getModel().getRoot()).depthFirstEnumeration(); e.hasMoreElements();) {
            SettingsTreeNode node = (SettingsTreeNode) e.nextElement();
            if (node.isLeaf()) {
                settings.selectNode(node.getId());
                assertTrue(page(settings) != null, "Seite " + node.getId());
                pages++;
            }
        }
        assertEquals(40, pages);

        JMenu menu = window.getJMenuBar().getMenu(window.getJMenuBar().getMenuCount() - 2);
        assertEquals(ctx.getText(258), menu.getText());
        JTabbedPane tabs = (JTabbedPane) settings.getParent();
        tabs.addTab("x", new javax.swing.JPanel());
        tabs.setSelectedIndex(tabs.getTabCount() - 1);
        for (Component c : menu.getMenuComponents()) {
            if (c instanceof JMenuItem && ctx.getText(1457).equals(((JMenuItem) c).getText())) {
                ((JMenuItem) c).doClick();
            }
        }
        assertSame(settings, tabs.getSelectedComponent());
        assertTrue(page(settings) instanceof DeliveryTypePanel);
        assertEquals(810, ((SettingsTreeNode) tree.getLastSelectedPathComponent()).getId());
        window.dispose();
    }
}
