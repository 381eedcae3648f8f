/*
 * Action listener that forwards every event unchanged to saveButtonActionPerformed on the
 * SupplierDialog it was built with.
 */
package dordeto.supplier;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FormDeleteAction implements ActionListener
{
    private SupplierDialog form;
    
    FormDeleteAction(SupplierDialog form)
    {
        this.form = form;
    }

    @Override
    public final void actionPerformed(ActionEvent e)
    {
        form.saveButtonActionPerformed(e);
    }
}
