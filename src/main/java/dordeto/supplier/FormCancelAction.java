/*
 * Action listener that forwards every event unchanged to selectStatusButtonActionPerformed on the
 * SupplierDialog it was built with.
 */
package dordeto.supplier;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FormCancelAction implements ActionListener
{
    private SupplierDialog form;
    
    FormCancelAction(SupplierDialog form)
    {
        this.form = form;
    }

    @Override
    public final void actionPerformed(ActionEvent e)
    {
        form.selectStatusButtonActionPerformed(e);
    }
}
