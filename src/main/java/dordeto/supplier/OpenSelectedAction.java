/*
 * Action listener that hands each event, together with its stored SupplierPanel, to the static
 * SupplierPanel.openSelectedAction.
 */
package dordeto.supplier;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenSelectedAction implements ActionListener
{
    private SupplierPanel owner;
    
    OpenSelectedAction(SupplierPanel owner)
    {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e)
    {
      SupplierPanel.openSelectedAction(owner, e);
    }
}
