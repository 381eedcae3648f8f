/*
 * Forwards each radio button action to its ValueHolder as setValue(index), but only after the
 * holder reports itself initialized; the event is dropped.
 */
package dordeto.fromTemplate;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RadioActionListener implements ActionListener
{
   private ValueHolder owner;
   private int index;
   
   RadioActionListener(ValueHolder owner, int index)
   {
      this.owner = owner;
      this.index = index;
   }
   
   @Override
   public final void actionPerformed(ActionEvent evt)
   {
      if (owner.isInitialized())
      {
         owner.setValue(index);
      }
   }
} // RadioActionListener
