/*
 * Builds a Swing tree from a flat list of LagerTreeNode objects linked by id and parent id, and
 * serves the tree's selection, popup menu and filtering. setNodes must be called before buildTree
 * and resolveSelection, which both take as root the first node with parent id -1. install creates
 * the WarehousePopupMenu and a PopupMenuMouseListener that shows it. The enable, disable and entry
 * methods forward to that menu and do nothing before install. expandAll and filterListener are
 * static helpers used together with FilterDocumentListener.
 */
package dordeto.tree;

import java.util.List;

import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.event.DocumentListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import dordeto.AppContext;

public class LagerTreeBuilder {

	/**
	 * Raw List expected to hold LagerTreeNode objects; the loops cast it to List<LagerTreeNode>,
	 * so an element of another type fails there.
	 */
	private List nodes = null;
	/**
	 * Package-private so PopupMenuMouseListener can show it; null until install runs.
	 */
	WarehousePopupMenu popupMenu;
	
	/* --------------------------------------------------------------------------------------------------------------------------
	 * Baumknoten erzeugen und verbinden
	 * --------------------------------------------------------------------------------------------------------------------------*/	
	public final DefaultMutableTreeNode buildTree () {
		
		// Without nodes, or without a root, a placeholder node carrying an explanatory string is
		// returned instead of throwing.
		if (nodes == null) {
			return new DefaultMutableTreeNode ("items not defined");
		}
		
		LagerTreeNode root = null;	
		// The first node in list order with parent id -1 becomes the root.
		for (LagerTreeNode node: (List<LagerTreeNode>)nodes) {
			if (node.getParentId() == -1) {
				root = node;
				break;
			}
		}
		
		if (root == null) {
			return new DefaultMutableTreeNode ("root not defined");
		}
				
		// Example: (1,-1,"Lager"), (2,1,"Halle"), (3,2,"Regal"), (4,1,"Hof") give Lager with
		// children Halle and Hof, and Regal under Halle; nodes whose parent id matches no attached
		// node stay out of the tree.
		addChildren (root);
		
		return root;
	}

	
	
	/**
	 * Depth-first: each parent scans the whole list, so n nodes cost about n squared checks.
	 * Parent ids must not form a cycle, or the recursion would not end. DefaultMutableTreeNode.add
	 * moves a node from any previous parent, so a second build relinks the nodes rather than
	 * duplicating them.
	 */
	private void addChildren (LagerTreeNode parent) {
		
		for (LagerTreeNode node: (List<LagerTreeNode>)nodes) {
			if (node.getParentId() == parent.getId()) {
				parent.add (node);
				addChildren (node);
			}
		}
	}
// Ende buildTree
	
	
	
	
	
	
/* --------------------------------------------------------------------------------------------------------------------------
 * Listen (Objekte) setzen
 * --------------------------------------------------------------------------------------------------------------------------*/	
	public final void setNodes (List nodes) {
		this.nodes = nodes;
	}
	
	
	
	
	
	
/* --------------------------------------------------------------------------------------------------------------------------
 * "Rechte-Maustaste-Kontextmenue" installieren
 * --------------------------------------------------------------------------------------------------------------------------*/	
	public final void install (JTree tree, AppContext app) {
		
		popupMenu = new WarehousePopupMenu (tree, app);
		// The menu is created before the mouse listener is added, so the listener finds popupMenu
		// already set.
		tree.addMouseListener (new PopupMenuMouseListener (this, tree));		
	}
// Ende Kontextmenue installieren
	 

	
	
	
/* --------------------------------------------------------------------------------------------------------------------------
 * erweitert alle Elemente im Tree
 * --------------------------------------------------------------------------------------------------------------------------*/
	public static void expandAll (JTree tree) {
		
		// getRowCount is read on every pass, and expanding row i inserts its children right after
		// it, so one loop expands the whole tree; e.g. a root with children A and B, each with one
		// child, grows from 1 row to 3, then 4, then 5.
		for (int i = 0; i < tree.getRowCount(); i++) {
			tree.expandRow (i);
		}
	}
// Ende expandAll
	
	
	
	
	
	
/* --------------------------------------------------------------------------------------------------------------------------
 * behandelte Auswahl im Baum
 * --------------------------------------------------------------------------------------------------------------------------*/	
	public final LagerTreeNode resolveSelection (JTree tree) {
		
		// Root lookup as in buildTree, but with no placeholder, so setNodes with a root node is
		// required here.
		LagerTreeNode root = null;
		for (LagerTreeNode node: (List<LagerTreeNode>)nodes) {
			if (node.getParentId() == -1) {
				root = node;
				break;
			}
		}

		// The root's full path is just its own label.
		root.setFullPath (root.getLabel());

		TreePath[] paths = tree.getSelectionPaths();
		// No selection, or a multiple selection, resolves to the root.
		if (paths == null || paths.length != 1) {
			return root;
		}
			
		TreePath path = paths[0];
		DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode)path.getLastPathComponent();
		// Placeholder nodes from buildTree are plain DefaultMutableTreeNodes and also resolve to
		// the root.
		if (selectedNode instanceof LagerTreeNode) {
			LagerTreeNode node = (LagerTreeNode)selectedNode;
			// The full path is recomputed on each resolution, so label changes are reflected.
			node.setFullPath (pathName (node));
			return node;
		}
		return root;
	}
// Ende aktuelle Auswahl bestimmen
	
	
	
	
	
	
/* --------------------------------------------------------------------------------------------------------------------------
 * Bestimmt den Pfadnamen von diesem Element bis zur Root der Hierarchie
 * --------------------------------------------------------------------------------------------------------------------------*/	
	private String pathName (LagerTreeNode node) {
		
		// Recurses up through LagerTreeNode parents and joins the labels with a right arrow, e.g.
		// Lager→Halle→Regal; it stops at a null parent or one that is not a LagerTreeNode.
		TreeNode parent = node.getParent();
		String path = "";
		
		if (parent != null && parent instanceof LagerTreeNode) {
			LagerTreeNode pnode = (LagerTreeNode)parent;
			path = pathName (pnode);
		}
		
		String nname = node.getLabel();
		if (path.length() > 0) {
			return path + "\u2192" + nname;
		} else {
			return nname;
		}
	}
// Ende pathName
	
	
	
	
	
	
/* --------------------------------------------------------------------------------------------------------------------------
 * Popup-Menueeintraege vom Baumkontrolle aktivieren/de-aktivieren
 * --------------------------------------------------------------------------------------------------------------------------*/	
	public final void enableDelete () {
		// This and the other forwarding methods are no-ops until install has created the menu.
		if (popupMenu != null) popupMenu.enableDeleteItem();
	}




	public final void disableDelete () {
		if (popupMenu != null) popupMenu.disableDeleteItem();
	}




	public final void enableAddEdit () {
		if (popupMenu != null) popupMenu.enableAddEditItems();
	}




	public final void disableAddEdit () {
		if (popupMenu != null) popupMenu.disableAddEditItems();
	}
// Ende Popup-Menueeintraege vom Baumkontrolle aktivieren/de-aktivieren
		
	
	
	
	
	
/* --------------------------------------------------------------------------------------------------------------------------
 * Aktionen aus dem Popup-Menue
 * --------------------------------------------------------------------------------------------------------------------------*/	
	public final void addEntry () {
		if (popupMenu != null) popupMenu.addEntry();
	}


	public final void editEntry () {
		if (popupMenu != null) popupMenu.editEntry();
	}
	

	public final void deleteEntry () {
		if (popupMenu != null) popupMenu.deleteEntry();
	}
// Ende Aktionen aus dem Popup-Menue
	
	
	
	
	
	
/* --------------------------------------------------------------------------------------------------------------------------
 * liefert einen DocumentListener, der den Baum nach dem Textfeld filtert
 * --------------------------------------------------------------------------------------------------------------------------*/	
	public static DocumentListener filterListener (JTree tree, JTextField field) {
		// The field passed here is also the one FilterCellRenderer reads for highlighting.
		return new FilterDocumentListener (tree, field);
	}
}
