/*
 * Wires Swing components to ValueHolder ids and handles form messages for a BarcodeDialog. The
 * static bind methods attach this package's listener classes so that changes reach a holder as
 * setValue(id); none of them removes earlier listeners, so binding the same component twice
 * reports twice. As a MessageListener, an instance unpacks a FormData into four strings and queues
 * a UiUpdateTask on the Swing event thread, which updates the dialog's barcode field, info label
 * and visibility.
 */
package dordeto.fromTemplate;

import java.util.Calendar;

public class TmListeners implements MessageListener
{
   /**
    * Read by UiUpdateTask, which reaches the dialog's barcodeField and infoLabel through it.
    */
   final BarcodeDialog window;
   
   TmListeners(BarcodeDialog window)
   {
      this.window = window;
   }
   
   /**
    * 
    * @param message message has to be a FormData.
    */
   // -----------------------------------------------
   // onMessage
   // -----------------------------------------------
   @Override
   public final void onMessage(Object message)
   {
      String s1;
      String s2;
      String s3;
      String s4;
      
      // null and anything that is not FormData are ignored.
      if (!(message instanceof FormData))
      {
         return;
      }
      
      // The four values are read here on the calling thread; only the Swing changes are deferred
      // to the event thread.
      FormData secheck = (FormData) message;
      s1 = secheck.getClearInput();
      s2 = secheck.getMessage();
      s3 = secheck.getMarkRed();
      s4 = secheck.getHideAfter();

      // Anzeige im EDT
      javax.swing.SwingUtilities.invokeLater(
         new UiUpdateTask(this, s1, s2, s3,s4));
   }
   // onMessage

   // BEGIN Settings
   // -----------------------------------------------
   // Settings - Bind to valueholders
   // -----------------------------------------------

   // -----------------------------------------------
   // bindComboBox
   // -----------------------------------------------
   public static void bindComboBox(ValueHolder valueholder, javax.swing.JComboBox cb, int id)
   {
      // Requires the combo's editor component to be a JTextField; typing reports through the
      // document listener and selections through the action listener, both with the same id.
      bindTextComponent(valueholder, (javax.swing.JTextField) cb.getEditor().getEditorComponent(), id);
      cb.addActionListener(new ComboBoxActionListener(valueholder, id));
   }

   // -----------------------------------------------
   // bindCheckBox
   // -----------------------------------------------
   public static void bindCheckBox(ValueHolder valueholder, javax.swing.JCheckBox cb, int id)
   {
      cb.addActionListener(new CheckBoxActionListener(valueholder, id));
   }

   // -----------------------------------------------
   // bindRadioButton
   // -----------------------------------------------
   public static void bindRadioButton(ValueHolder valueholder, javax.swing.JRadioButton rb, int id)
   {
      rb.addActionListener(new RadioActionListener(valueholder, id));
   }

   // -----------------------------------------------
   // bindTextArea
   // -----------------------------------------------
   public static void bindTextArea(ValueHolder valueholder, javax.swing.JTextArea ta, int id)
   {
      // Same document-change binding as bindTextComponent, through TextAreaDocumentListener.
      ta.getDocument().addDocumentListener(new TextAreaDocumentListener(valueholder, id));
   }

   // -----------------------------------------------
   // bindTextComponent
   // -----------------------------------------------
   public static void bindTextComponent(ValueHolder valueholder, javax.swing.text.JTextComponent cb, int id)
   {
      cb.getDocument().addDocumentListener(new TextFieldDocumentListener(valueholder, id));
   }

   // BEGIN Forms
   // -----------------------------------------------
   // Forms - Reaktion auf onEnter oder onChange
   // -----------------------------------------------

   // -----------------------------------------------
   // bindEnterListener
   // -----------------------------------------------
   public static void bindEnterListener(MessageListener messageListener, javax.swing.JTextField TfEingabe)
   {
      // The binding time starts EnterKeyListener's 300 ms window, so Enter releases right after
      // binding are dropped.
      Calendar rightNow = Calendar.getInstance();
      long creation_time = rightNow.getTimeInMillis();
      TfEingabe.addKeyListener(new EnterKeyListener(creation_time, messageListener));
   }
   // -----------------------------------------------
   // bindComboBoxKeys
   // -----------------------------------------------
   public static void bindComboBoxKeys(ValueHolder valueholder, javax.swing.JComboBox cb, int id)
   {
      // Same JTextField cast of the editor component as bindComboBox.
      bindTextKeys(valueholder, (javax.swing.JTextField) cb.getEditor().getEditorComponent(), id);
   }
   // -----------------------------------------------
   // bindTextKeys
   // -----------------------------------------------
   public static void bindTextKeys(ValueHolder valueholder, javax.swing.text.JTextComponent tf, int id)
   {
      Calendar rightNow = Calendar.getInstance();
      long creation_time = rightNow.getTimeInMillis();
      EnterKeyListener2 textfieldkeylistener = new EnterKeyListener2(creation_time, valueholder, id);
      tf.addKeyListener(textfieldkeylistener);
   }
   // END Forms
   
   // -----------------------------------------------
   // addFocusSelect
   // -----------------------------------------------
   public static void addFocusSelect(javax.swing.JTextField TfZusatz)
   {
      TfZusatz.addFocusListener(new SelectAllOnFocus(TfZusatz));
   }

   // END Settings
   
   // -----------------------------------------------
   // addEnterKeyListener
   // -----------------------------------------------
   public static void addEnterKeyListener(javax.swing.JTextArea TaFüllung)
   {
      TaFüllung.addKeyListener(new TabFocusAdapter());
   }
   // addEnterKeyListener
}
