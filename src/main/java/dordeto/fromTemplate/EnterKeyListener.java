/*
 * Notifies a MessageListener with a null message when Enter is released in a component, dropping
 * releases that come within 300 ms of the timestamp it was built with.
 */
package dordeto.fromTemplate;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Bei Enter den Listener benachrichtigen.
 * 
 */

final class EnterKeyListener implements KeyListener
{
   private long timestamp;
   private MessageListener listener;
   
   EnterKeyListener(long timestamp, MessageListener listener)
   {
      this.timestamp = timestamp;
      this.listener = listener;
   }
   
   @Override
   public final void keyTyped(KeyEvent e)
   {
      
      // Nothing
   }
   
   @Override
   public final void keyPressed(KeyEvent e)
   {
      // Nothing
   }
   
   @Override
   public final void keyReleased(KeyEvent e)
   {
      int key = e.getKeyCode();
      // Only releases of Enter count; pressed and typed events do nothing.
      if (key == KeyEvent.VK_ENTER)
      {
         // Events in den ersten 300 ms nach dem Anlegen ignorieren.
         if (e.getWhen() < (timestamp + 300))
         {
            // Example: a timestamp of 10000 ms drops releases at 10000 to 10299 ms and accepts
            // 10300 onward; getWhen and the Calendar time are both epoch milliseconds.
            return;
         }
         
         if (listener !=null)
         {
            // The message is always null; no text from the field is passed along.
            listener.onMessage(null);
         }
         else
         {
            System.out.println("TmListeners.initEnterListener: Kein Listener hinzugefügt.");
         }
      }
   }
} // EnterKeyListener
