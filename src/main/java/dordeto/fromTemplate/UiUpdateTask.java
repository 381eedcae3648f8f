/*
 * Applies one FormData result to a BarcodeDialog on the Swing event thread, treating the string
 * "1" as true for three flags.
 */
package dordeto.fromTemplate;

import java.awt.Color;

final class UiUpdateTask implements Runnable
{
   private String clearInput;
   private String message;
   private String markRed;
   private String hideAfter;
   private TmListeners owner;
   
   UiUpdateTask(TmListeners owner,String s1, String s2, String s3, String s4)
   {
      this.owner = owner;
      this.clearInput=s1;
      this.message=s2;
      this.markRed=s3;
      this.hideAfter=s4;
   }
   
   @Override
   public final void run()
   {
      // All four values must be non-null, since equals is called on each; any value other than "1"
      // counts as false.
      if (clearInput.equals("1"))
      {
         owner.window.barcodeField.setText("");
      }
      
      // The info text is always replaced and its color reset to black unless markRed is "1", so a
      // red mark does not carry over to the next message.
      owner.window.infoLabel.setText(message);
      
      if (markRed.equals("1"))
      {
         owner.window.infoLabel.setForeground(Color.red);
      }
      else
      {
         owner.window.infoLabel.setForeground(Color.black);
      }
      
      if (hideAfter.equals("1"))
      {
         owner.window.setVisible(false);
      }
   } // run
} // UiUpdateTask
