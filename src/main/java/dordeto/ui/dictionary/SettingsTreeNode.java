package dordeto.ui.dictionary;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Eine Unterklasse des JTree-Strukturelementes DefaultMutableTreeNode. Diese
 * dient dazu, sich problemlos auf ein TreeNode-Element beziehen zu können.
 */
public final class SettingsTreeNode extends DefaultMutableTreeNode {

    private int id = -1;
    private String label = "";

    /**
     * Konstruktor
     *
     * @param id Die ID des Menueelementes
     * @param label Der angezeigte Text
     * @param icon Der Pfad des Icons
     */
    public SettingsTreeNode(int id, String label, String icon) {
        // The user object carries the icon path for SettingsTreeRenderer. The id is stored in both
        // the node and the item, so both always return the same value.
        super(new SettingsItem(id, label, icon));
        this.id = id;
        this.label = label;
    }

    /**
     * Die Methode toString() erzeugt den angezeigten Text
     *
     * @return String
     */
    @Override
    public final String toString() {
        // The label is returned so JTree displays it instead of the SettingsItem user object.
        return this.label;
    }

    /**
     * Die Methode gibt die ID des Menueelements zurück
     *
     * @return int
     */
    public final int getId() {
        return this.id;
    }

}
