/*
 * Routes every action it is registered for to BarcodeDialog.dialogCancelBarCodeActionPerformed,
 * passing the event through unchanged.
 */
package dordeto.fromTemplate;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Aktion an den Dialog weitergeben.
 * 
 */

final class DialogActionListener implements ActionListener
{
   private BarcodeDialog window;
   
   DialogActionListener(BarcodeDialog window)
   {
      this.window = window;
   }
   
   @Override
   public final void actionPerformed(ActionEvent e)
   {
      window.dialogCancelBarCodeActionPerformed(e);
   }
} // DialogActionListener
