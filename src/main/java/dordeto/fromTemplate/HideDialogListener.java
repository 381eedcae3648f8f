/*
 * Hides the given BarcodeDialog on every action event it is registered for; the dialog is only
 * made invisible, not disposed.
 */
package dordeto.fromTemplate;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HideDialogListener implements ActionListener
{
   private BarcodeDialog window;
   
   HideDialogListener(BarcodeDialog window)
   {
      this.window = window;
   }
   
   @Override
   public final void actionPerformed(java.awt.event.ActionEvent e)
   {
      window.setVisible(false);
   }
} // HideDialogListener
