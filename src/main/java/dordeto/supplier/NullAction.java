/*
 * Action listener with an empty handler, so firing it changes nothing; it only holds the given
 * SupplierPanel.
 */
package dordeto.supplier;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NullAction implements ActionListener
{
    private SupplierPanel owner;
    
    NullAction(SupplierPanel owner)
    {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e)
    {
    }
}
