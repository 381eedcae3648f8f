/*
 * Mouse listener that opens the LagerTreeBuilder's popup menu on a right click over a JTree, after
 * selecting the row nearest the click.
 */
package dordeto.tree;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JTree;
import javax.swing.SwingUtilities;

final class PopupMenuMouseListener implements MouseListener {

	private JTree tree;
	private LagerTreeBuilder treeBuilder;

	
	
/* --------------------------------------------------------------------------------------------------------------------------
 * Konstruktor
 * --------------------------------------------------------------------------------------------------------------------------*/	
	PopupMenuMouseListener (LagerTreeBuilder treeBuilder, JTree tree) {
		
		this.treeBuilder = treeBuilder;
		this.tree = tree;
	}
// Ende Konstruktor
	
	
	
	
	
	
/* --------------------------------------------------------------------------------------------------------------------------
 * Mouse Listener
 * --------------------------------------------------------------------------------------------------------------------------*/	
	public final void mouseClicked (MouseEvent me) {
		
		// Reacts only in mouseClicked, that is, to a right-button press and release on the same
		// spot; the other four callbacks are empty.
		if (SwingUtilities.isRightMouseButton (me)) {
			int row = tree.getClosestRowForLocation (me.getX(), me.getY());
			// Selecting first makes the clicked row the current selection, which resolveSelection
			// reads; getClosestRowForLocation picks the nearest row even when the click lands
			// below the last one.
			tree.setSelectionRow (row);
			// popupMenu is set by LagerTreeBuilder.install before this listener is registered.
			treeBuilder.popupMenu.show (me.getComponent(), me.getX(), me.getY());
		}
	}



	public final void mousePressed (MouseEvent arg0) {}



	public final void mouseReleased (MouseEvent arg0) {}



	public final void mouseEntered (MouseEvent arg0) {}



	public final void mouseExited (MouseEvent arg0) {}
}
// Ende Mouse Listener
