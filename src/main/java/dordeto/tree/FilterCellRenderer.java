/*
 * Tree cell renderer that highlights the current filter text in each node label by wrapping every
 * occurrence in bold black HTML. It reads the text live from the owning FilterDocumentListener's
 * field on each paint, so it needs no update of its own when the filter changes.
 */
package dordeto.tree;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

final class FilterCellRenderer extends DefaultTreeCellRenderer {
	
	private FilterDocumentListener listener;
	
	
	
/* --------------------------------------------------------------------------------------------------------------------------
 * Konstruktor
 * --------------------------------------------------------------------------------------------------------------------------*/	
	FilterCellRenderer (FilterDocumentListener listener) {
		super();
		this.listener = listener;
	}
// Ende Konstruktor
	
	
	
	
	
	
/* --------------------------------------------------------------------------------------------------------------------------
 * Filterkriterien ansetzen
 * --------------------------------------------------------------------------------------------------------------------------*/	
	public final Component getTreeCellRendererComponent (JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
		
		super.getTreeCellRendererComponent (tree, value, sel, expanded, leaf, row, hasFocus);
		
		DefaultMutableTreeNode dmtn = (DefaultMutableTreeNode)value;		
		// Every node's user object must be a String; LagerTreeNode keeps its label there.
		String label = (String)dmtn.getUserObject();
		
		if (!listener.field.getText().equals ("")) {
			String filter_value = listener.field.getText();
			String filter_format = "<B><font color=\"black\">" + filter_value + "</font></B>";
			// Example: label "Regal A1" with filter "A" becomes "<html>Regal <B><font
			// color="black">A</font></B>1</html>"; the match is case-sensitive, as String.replace
			// is.
			String reduced = label.replace (filter_value, filter_format);
			label = "<html>" + reduced + "</html>";
			
		} else {
			label.replace ("<B>", "");
			// Without a filter, "<html>" is removed from the label before it is set.
			label = label.replace ("<html>", "");
		}
		
		// Returns itself, as DefaultTreeCellRenderer does, so one component is reused for every
		// cell.
		this.setText (label);		
		return this;		
	}
}
// Ende Filterkriterien ansetzen
