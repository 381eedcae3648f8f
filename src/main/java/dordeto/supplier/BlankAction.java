/*
 * Action listener whose handler does nothing for any event; constructing it only stores the
 * SupplierPanel it is given.
 */
package dordeto.supplier;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BlankAction implements ActionListener
{
    private SupplierPanel owner;
    
    BlankAction(SupplierPanel owner)
    {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e)
    {
    }
}
