/*
 * Message listener that casts each message to DictLieferantStatusDto and passes its getBez() text,
 * with the dialog's statusComboBox, to ComboBoxUtil.selectOrAdd; a message of any other type fails
 * the cast.
 */
package dordeto.supplier;

import dordeto.dto.DictLieferantStatusDto;
import dordeto.fromTemplate.MessageListener;
import dordeto.util.ComboBoxUtil;

final class StatusNameSetter implements MessageListener
{
    private SupplierDialog form;
    
    StatusNameSetter(SupplierDialog form)
    {
        this.form = form;
    }

    @Override
    public final void onMessage(Object obj)
    {
        DictLieferantStatusDto status = (DictLieferantStatusDto)obj;
        ComboBoxUtil.selectOrAdd(status.getBez(), form.statusComboBox);
    }
}
