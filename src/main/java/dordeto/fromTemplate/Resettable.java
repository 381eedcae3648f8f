/*
 * Two-method contract, reset() and refresh(), with no behavior fixed here.
 */
package dordeto.fromTemplate;

public interface Resettable
{
   void reset();
   
   void refresh();
}
