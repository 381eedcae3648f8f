/*
 * Tree node with an integer id, a parent id that LagerTreeBuilder uses to link nodes, a label and
 * a full path text. The label is also the node's user object, which the tree renderers display.
 */
package dordeto.tree;

import javax.swing.tree.DefaultMutableTreeNode;

public final class LagerTreeNode extends DefaultMutableTreeNode {

	private int id, parentId;
	private String label;
	/**
	 * Empty until LagerTreeBuilder.resolveSelection sets it for the root or the selected node.
	 */
	private String full_path = "";
	
	
	
	
/* --------------------------------------------------------------------------------------------------------------------------
 * Konstruktor
 * --------------------------------------------------------------------------------------------------------------------------*/	
	public LagerTreeNode (int id, int parentId, String label) {
		super (label);
		
		this.id = id;
		this.parentId = parentId;
		this.label = label;
	}
// Ende Konstruktor
	
	
	
	
	
	
/* --------------------------------------------------------------------------------------------------------------------------
 * Eigenschaften
 * --------------------------------------------------------------------------------------------------------------------------*/	
	public final int getParentId() {
		return parentId;
	}
	
	public final int getId () {
		return id;
	}
	
	public final String getLabel () {
		return label;
	}

	public final void setLabel (String label) {
		this.label = label;
		// Keeps the user object equal to the label so the tree shows the new text;
		// FilterCellRenderer casts that user object to String.
		setUserObject (label);
	}

	public final String getFullPath () {
		return full_path;
	}

	public final void setFullPath (String full_path) {
		this.full_path = full_path;
	}
}
// Ende Eigenschaften
