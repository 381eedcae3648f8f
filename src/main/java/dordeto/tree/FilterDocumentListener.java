/*
 * Document listener that filters a JTree again whenever the filter field changes. Each insert,
 * remove or attribute change runs updateFilter. updateFilter passes the field text to the tree's
 * FilteredTreeModel, installs a fresh FilterCellRenderer tied to this listener, reloads the
 * wrapped DefaultTreeModel and expands every row.
 */
package dordeto.tree;

import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.tree.DefaultTreeModel;

final class FilterDocumentListener implements DocumentListener {
	
	private JTree tree;
	/**
	 * Package-private so FilterCellRenderer can read the current filter text.
	 */
	final JTextField field;
	
	
	
	
/* --------------------------------------------------------------------------------------------------------------------------
 * Kontruktor
 * --------------------------------------------------------------------------------------------------------------------------*/	
	FilterDocumentListener (JTree tree, JTextField field) {
		
		this.tree = tree;
		this.field = field;
	}
// Ende Konstruktor
	
	
	
	
	
	
/* --------------------------------------------------------------------------------------------------------------------------
 * Listener
 * --------------------------------------------------------------------------------------------------------------------------*/	
	public final void insertUpdate (DocumentEvent ev) {
		updateFilter();
	}
	
	
	
	

	public final void removeUpdate (DocumentEvent ev) {
		updateFilter();
	}
	
	
	
	
	
	public final void changedUpdate (DocumentEvent ev) {
		updateFilter();
	}
// Ende Listener
	
	
	
	
	
	
/* --------------------------------------------------------------------------------------------------------------------------
 * aktualisiert/filtert die Darstellung
 * --------------------------------------------------------------------------------------------------------------------------*/	
	private void updateFilter () {

		// The tree's model must be a FilteredTreeModel wrapping a DefaultTreeModel; both casts
		// fail otherwise.
		FilteredTreeModel ftm = (FilteredTreeModel)tree.getModel();
		ftm.setFilter (field.getText());
		
		FilterCellRenderer renderer = new FilterCellRenderer (FilterDocumentListener.this);
		tree.setCellRenderer (renderer);
		
		DefaultTreeModel model = (DefaultTreeModel)ftm.getWrappedModel();
		// The reload comes after setFilter so the tree is rebuilt with the new filter; expandAll
		// comes last because the reload collapses the expanded rows.
		model.reload();
		LagerTreeBuilder.expandAll (tree);
	}
// Ende Filter aktualisieren










}
// Ende Baumlstener
