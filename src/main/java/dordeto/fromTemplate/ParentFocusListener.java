/*
 * Passes focus-gained events of its component on to BarcodeDialog.barcodeFieldFocusGained; focus
 * loss keeps FocusAdapter's empty default.
 */
package dordeto.fromTemplate;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Fokusgewinn des Barcodefelds an den Dialog weitergeben.
 * 
 */

final class ParentFocusListener extends FocusAdapter
{
   private BarcodeDialog window;
   
   ParentFocusListener(BarcodeDialog window)
   {
      this.window = window;
   }
   
   @Override
   public final void focusGained(FocusEvent e)
   {
      window.barcodeFieldFocusGained(e);
   }
} // ParentFocusListener
