/*
 * Message listener that casts each message to DictLieferantGruppeDto and passes its getBez() text,
 * with the dialog's groupComboBox, to ComboBoxUtil.selectOrAdd; a message of any other type fails
 * the cast.
 */
package dordeto.supplier;

import dordeto.dto.DictLieferantGruppeDto;
import dordeto.fromTemplate.MessageListener;
import dordeto.util.ComboBoxUtil;

final class GroupNameSetter implements MessageListener
{
    private SupplierDialog form;
    
    GroupNameSetter(SupplierDialog form)
    {
        this.form = form;
    }

    @Override
    public final void onMessage(Object obj)
    {
        DictLieferantGruppeDto group = (DictLieferantGruppeDto)obj;
        ComboBoxUtil.selectOrAdd(group.getBez(), form.groupComboBox);
    }
}
