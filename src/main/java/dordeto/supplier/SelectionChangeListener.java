/*
 * Runs SupplierSelectionDialog.tableSelectionChanged on every table selection change, passing null
 * as the mouse event, so only the edit and delete buttons are updated and no double-click opening
 * happens.
 */
package dordeto.supplier;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionChangeListener implements ListSelectionListener
{
    private SupplierSelectionDialog selectionPanel;

	SelectionChangeListener(SupplierSelectionDialog selectionPanel) 
	{
		this.selectionPanel = selectionPanel;
	}
	    	
    @Override
    public final void valueChanged(ListSelectionEvent e)
    {
        SupplierSelectionDialog.tableSelectionChanged(selectionPanel, null);
    }
}
