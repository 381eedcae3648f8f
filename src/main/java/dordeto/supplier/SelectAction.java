/*
 * Action listener that hands each event, together with its stored SupplierPanel, to the static
 * SupplierPanel.selectAction.
 */
package dordeto.supplier;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectAction implements ActionListener
{
    private SupplierPanel owner;
    
    SelectAction(SupplierPanel owner)
    {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e)
    {
        SupplierPanel.selectAction(owner, e);
    }
}
