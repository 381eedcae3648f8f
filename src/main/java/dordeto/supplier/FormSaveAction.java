/*
 * Action listener that forwards every event unchanged to selectGroupButtonActionPerformed on the
 * SupplierDialog it was built with.
 */
package dordeto.supplier;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FormSaveAction implements ActionListener
{
    private SupplierDialog form;
    
    FormSaveAction(SupplierDialog form)
    {
        this.form = form;
    }

    @Override
    public final void actionPerformed(ActionEvent e)
    {
        form.selectGroupButtonActionPerformed(e);
    }
}
