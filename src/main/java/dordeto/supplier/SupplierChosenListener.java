/*
 * Receives the LieferantDto sent back by SupplierDialog, refreshes the selection dialog's table
 * and count, selects that supplier's row when the same object is listed under the current filter,
 * then focuses the table.
 */
package dordeto.supplier;

import dordeto.dto.LieferantDto;
import dordeto.fromTemplate.MessageListener;

final class SupplierChosenListener implements MessageListener
{
	private SupplierSelectionDialog selectionPanel;
	
	SupplierChosenListener(SupplierSelectionDialog selectionPanel) 
	{
		this.selectionPanel = selectionPanel;
	}
	
    @Override
    public final void onMessage(Object obj)
    {
        LieferantDto supplier;
        supplier = (LieferantDto)obj;
        
        // Select the new supplier
        selectionPanel.refresh(supplier);
        selectionPanel.supplierTable.requestFocus();
    }
}
