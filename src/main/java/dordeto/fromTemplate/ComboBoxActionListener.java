/*
 * Same forwarding for combo box actions: after the holder is initialized, every action calls
 * setValue with the bound index, and the event is dropped.
 */
package dordeto.fromTemplate;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ComboBoxActionListener implements ActionListener
{
   private ValueHolder owner;
   private int index;
   
   ComboBoxActionListener(ValueHolder owner, int index)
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
} // ComboBoxActionListener
