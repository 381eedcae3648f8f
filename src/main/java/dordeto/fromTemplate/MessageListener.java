/*
 * Callback that passes an arbitrary message object; each implementor decides which types it
 * accepts.
 */
package dordeto.fromTemplate;

/**
 * Nachricht erhalten
 * 
 */

public interface MessageListener
{
   void onMessage(Object f);
}
