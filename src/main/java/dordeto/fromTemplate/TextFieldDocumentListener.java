/*
 * Reports every insert, remove or attribute change in a text component's document to its
 * ValueHolder as setValue(index), once the holder is initialized; TmListeners.bindTextComponent
 * and bindComboBox attach it.
 */
package dordeto.fromTemplate;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

final class TextFieldDocumentListener implements DocumentListener
{
   private ValueHolder owner;
   private int index;
   
   TextFieldDocumentListener(ValueHolder owner, int index)
   {
      this.owner = owner;
      this.index = index;
   }
   
   @Override
   public final void changedUpdate(javax.swing.event.DocumentEvent arg0)
   {
      notifyChanged();
   }
   
   @Override
   public final void removeUpdate(DocumentEvent arg0)
   {
      notifyChanged();
   }
   
   @Override
   public final void insertUpdate(DocumentEvent arg0)
   {
      notifyChanged();
   }
   
   private void notifyChanged()
   {
      // All three callbacks funnel into this check; the holder receives only the bound index.
      if (owner.isInitialized())
      {
         owner.setValue(index);
      }
   }
} // TextFieldDocumentListener
