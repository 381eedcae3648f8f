/*
 * Action listener whose handler ignores every event; construction only records the SupplierPanel
 * passed in.
 */
package dordeto.supplier;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class IdleAction implements ActionListener
{
    private SupplierPanel owner;
    
    IdleAction(SupplierPanel owner)
    {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e)
    {
    }
}
