/*
 * Forwards each action event of a check box to its ValueHolder as setValue(index), but only once
 * the holder reports itself initialized; the event itself is not passed on.
 */
package dordeto.fromTemplate;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Wenn sich Wert ändert, ValueHolder beachten.
 * 
 */

final class CheckBoxActionListener implements ActionListener
{
   private ValueHolder owner;
   private int index;
   
   CheckBoxActionListener(ValueHolder owner, int index)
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
} // CheckBoxActionListener
