/*
 * Action listener that forwards every event unchanged to cancelButtonActionPerformed on the
 * SupplierDialog it was built with.
 */
package dordeto.supplier;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FormOpenAction implements ActionListener
{
    private SupplierDialog form;
    
    FormOpenAction(SupplierDialog form)
    {
        this.form = form;
    }

    @Override
    public final void actionPerformed(ActionEvent e)
    {
      form.cancelButtonActionPerformed(e);
    }
}
