package dordeto.fromTemplate;

import java.awt.Dimension;

import dordeto.settings.ImagePanel;
import java.awt.Font;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;

import javax.swing.GroupLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import dordeto.AppContext;
import dordeto.DordeTo;

/**
 * Fenster mit Informationen über das Programm anzeigen.
 * 
 */

public class AboutDialog
{
   /**
    * Created and shown by the constructor; hide() only makes it invisible, so the frame is kept
    * and never disposed here.
    */
   private JFrame frame;

   /**
    * Version und Copyright anzeigen.
    * @param version Version
    * @param contentPane dieses Panel anzeigen
    */
   public AboutDialog(String version, ImagePanel contentPane)
   {
      String languageStr;
      String versionStr = "version";
      String copyrightStr = "Copyright © billing-app.example";
      
      languageStr = DordeTo.language;
      if (languageStr != null)
      {
         if (languageStr.equals("de"))
         {
            versionStr = "Version";
            copyrightStr = "Copyright © de-billing.example";
         }
         else if (languageStr.equals("en"))
         {
            versionStr = "version";
            copyrightStr = "Copyright © billing-app.example";
         }
         else if (languageStr.equals("ru"))
         {
            versionStr = "Версия";
            copyrightStr = "Copyright © ru-billing.example";
         }
         else if (languageStr.equals("fr"))
         {
            versionStr = "Version";
            copyrightStr = "Copyright © de-billing.example";
         }
         else if (languageStr.equals("es"))
         {
            versionStr = "Version";
            copyrightStr = "Copyright © es-billing.example";
         }
         else if (languageStr.equals("pt"))
         {
            versionStr = "versão";
            copyrightStr = "Copyright © de-billing.example";
         }
         else if (languageStr.equals("it"))
         {
            versionStr = "versione";
            copyrightStr = "Copyright © it-billing.example";
         }
         else if (languageStr.equals("pl"))
         {
            versionStr = "wersja";
            copyrightStr = "Copyright © de-billing.example";
         }
         else if (languageStr.equals("zh"))
         {
            versionStr = "版本";
            copyrightStr = "Copyright © cn-billing.example";
         }
         else if (languageStr.equals("hi"))
         {
            versionStr = "संस्करण";
            copyrightStr = "Copyright © de-billing.example";
         }
         else if (languageStr.equals("ar"))
         {
            versionStr = "نسخة";
            copyrightStr = "Copyright © de-billing.example";
         }
         else if (languageStr.equals("ja"))
         {
            versionStr = "バージョン";
            copyrightStr = "Copyright © de-billing.example";
         }
         else if (languageStr.equals("ko"))
         {
            versionStr = "버전";
            copyrightStr = "Copyright © de-billing.example";
         }
         else if (languageStr.equals("dk"))
         {
            versionStr = "Version";
            copyrightStr = "Copyright © billing-app.example";
         }
         else if (languageStr.equals("fi"))
         {
            versionStr = "Versio";
            copyrightStr = "Copyright © billing-app.example";
         }
         else if (languageStr.equals("no"))
         {
            versionStr = "Versjon";
            copyrightStr = "Copyright © billing-app.example";
         }
         else if (languageStr.equals("se"))
         {
            versionStr = "Version";
            copyrightStr = "Copyright © billing-app.example";
         }
      }
      // The label becomes the localized word, a space and the caller's version, e.g. for "de" and
      // version v it reads "Version v" followed by two spaces.
      versionStr=versionStr + " " + version + "  ";
      copyrightStr=copyrightStr + "  ";

      // Programmfenster

      frame = new JFrame();
      frame.setTitle("Version");
      frame.setResizable(false);
      applyIcon(frame);
      // setUndecorated is only allowed while the frame is not yet displayable, so it must stay
      // before pack() and setVisible(true), which make it displayable.
      frame.setUndecorated(true);
      // The labels are added to this panel itself, not to a separate one, so they are drawn on top
      // of whatever the panel paints.
      frame.getContentPane().add(contentPane);

      // Composits erzeugen

      final JLabel lbVersion = new JLabel();
      final JLabel lbCopyRight = new JLabel();
      
      lbVersion.setFont(new Font("Arial Unicode MS", 2, 14));
      lbCopyRight.setFont(new Font("Arial Unicode MS", 2, 14));


      lbVersion.setText(versionStr);
      lbCopyRight.setText(copyrightStr);

      
      // Layout

      GroupLayout jPanel1Layout = new GroupLayout(contentPane);
      // GroupLayout must be created for and set on the same container whose children it arranges,
      // or it rejects the components when laying out.
      contentPane.setLayout(jPanel1Layout);
      // Horizontally: a fixed 180 px gap, then the wider of the two labels, then at least 202 px
      // that may stretch, so the packed width is 180 + label width + 202.
      jPanel1Layout.setHorizontalGroup(
         jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
            .addGap(180, 180, 180)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
               .addComponent(lbCopyRight)
               .addComponent(lbVersion))
            .addContainerGap(202, Short.MAX_VALUE))
      );
      jPanel1Layout.setVerticalGroup(
         jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
            .addGap(220, 220, 220)
            .addComponent(lbVersion)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(lbCopyRight)
            .addContainerGap(145, Short.MAX_VALUE))
      );

      // pack() sizes the frame from the preferred sizes above; it must run before the centering
      // below, which would otherwise read a width and height of 0.
      frame.pack();

      // Anzeigen

      Toolkit toolkit = Toolkit.getDefaultToolkit ();
      Dimension scrsize = toolkit.getScreenSize();

      // Centers on the whole default screen area, e.g. a 1920 x 1080 screen and a 600 x 400 frame
      // give x = 660 and y = 340.
      int x = ( scrsize.width  - frame.getWidth())/2;
      int y = ( scrsize.height - frame.getHeight())/2;

      // With useFirstScreen only x is recomputed, from the first graphics device's width; y keeps
      // the value from the total screen size, and if no device is reported setLocation is never
      // called and the frame keeps its default position.
      if (AppContext.useFirstScreen() == true)
      {
         GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
         GraphicsDevice[] gs = ge.getScreenDevices();

         if (gs.length > 0)
         {
            int w1 = gs[0].getDefaultConfiguration().getBounds().width;
            x= (w1  - frame.getWidth())/2;
            frame.setLocation(x, y);
         }
      }
      else
      {
         frame.setLocation(x, y);
      }
      
      
      
      
      
      // Shown from inside the constructor, so creating an AboutDialog is enough to display it.
      frame.setVisible(true);
   }

   public final void hide()
   {
      // Hides without disposing; a new AboutDialog builds and shows a new frame.
      frame.setVisible(false);
   }
   
   /**
    * Ein bestimmtes Icon einem JFrame zuweisen. 
    * @param frame dies Frame sein Icon ändern
    */
   private void applyIcon(JFrame frame)
   {
      java.awt.Image img;

      System.out.print("Try to get Icon.png");
      // Icon.png is looked up at the classpath root through this class's loader.
      img = java.awt.Toolkit.getDefaultToolkit().getImage(getClass()
                     .getResource("/Icon.png"));
      System.out.println(" OK");

      // Toolkit.getImage loads asynchronously, so a MediaTracker on the frame blocks until image
      // id 0 has finished loading before it is set as the icon.
      java.awt.MediaTracker mt = new java.awt.MediaTracker(frame);
      mt.addImage(img, 0);
      try
      {
         // If the wait is interrupted, the exception is swallowed and the icon is set anyway,
         // possibly before it is fully loaded.
         mt.waitForAll();
      }
      catch (InterruptedException e)
      {
         // do not care
      }

      frame.setIconImage(img);
   }

   // ---------------------------------------------------------------------------------
   // Helper
   // ---------------------------------------------------------------------------------

   /**
    * Länge begrenzen.
    * @param tf Textfeld anpassen
    * @param maxchars maximale Länge eines Strings.
    */
   public static void setMaxLength(javax.swing.JTextField tf, int maxchars)
   {
      // Replaces the field's whole document, so text and DocumentListeners on the old document
      // stay behind; call this before TmListeners.bindTextComponent or bindComboBox, which attach
      // to the document present at that moment.
      javax.swing.text.Document doc = new LimitedLengthDocument(maxchars);
      tf.setDocument(doc);
   }

   /**
    * Feld auf editierbar setzen und im nächsten Fall read-only.
    * @param tf Feld
    * @param value editierbar
    */
   public static void setFieldEditable(javax.swing.JTextField tf, boolean value)
   {
      tf.setEditable(value);
      // Colors are taken from freshly created default components so they follow the current look
      // and feel: a JTextArea's background for editable, a JPanel's for read-only.
      if(value)
      {
         tf.setBackground(new javax.swing.JTextArea().getBackground());
      }
      else
      {
         javax.swing.JPanel oPan = new javax.swing.JPanel();
         tf.setBackground(oPan.getBackground());
      }
   }
   /**
    * Feld auf editierbar setzen und im nächsten Fall read-only.
    * @param ta TextArea
    * @param value editierbar
    */
   public static void setAreaEditable(javax.swing.JTextArea ta, boolean value)
   {
      ta.setEditable(value);
      // Same color rule as setFieldEditable, applied to a text area.
      if(value)
      {
         ta.setBackground(new javax.swing.JTextArea().getBackground());
      }
      else
      {
         javax.swing.JPanel oPan = new javax.swing.JPanel();
         ta.setBackground(oPan.getBackground());
      }
   }

   /**
    * Kontext-Menü hinzufügen.
    * @param tf TextField
    */
   public static void addContextMenu(AppContext aCase, final javax.swing.text.JTextComponent  tf)
   {
      final javax.swing.JPopupMenu contextmenu;
      contextmenu= new javax.swing.JPopupMenu();
      // The menu is attached before it has items; the listener holds this same menu object, so the
      // items added below appear in it.
      tf.addMouseListener(new TextContextMenuListener(tf, contextmenu));

      javax.swing.JMenuItem oI;
      // Item labels come from the AppContext text table by numeric id, so they follow its
      // language; icons are loaded from the /16_16/ classpath folder.
      oI = new javax.swing.JMenuItem(aCase.getText(1310));
      oI.setIcon(new javax.swing.ImageIcon(AppContext.class.getResource("/16_16/add16.png")));
      oI.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_V,java.awt.event.InputEvent.CTRL_MASK));
      contextmenu.add(oI);
      oI.addActionListener(new PasteAction(tf));


      javax.swing.JMenuItem oI2;
      oI2 = new javax.swing.JMenuItem(aCase.getText(1311));
      oI2.setIcon(new javax.swing.ImageIcon(AppContext.class.getResource("/16_16/copy16.png")));
      oI2.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_C,java.awt.event.InputEvent.CTRL_MASK));
      contextmenu.add(oI2);
      oI2.addActionListener(new CopyAction(tf));

      javax.swing.JMenuItem oI3;
      oI3 = new javax.swing.JMenuItem(aCase.getText(1312));
      oI3.setIcon(new javax.swing.ImageIcon(AppContext.class.getResource("/16_16/cut16.png")));
      oI3.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_X,java.awt.event.InputEvent.CTRL_MASK));
      contextmenu.add(oI3);
      oI3.addActionListener(new CutAction(tf));

      // The separator sets the fourth item apart from the three that carry Ctrl accelerators.
      contextmenu.addSeparator();

      javax.swing.JMenuItem oI4;
      // Unlike the three items above, this one gets no accelerator.
      oI4 = new javax.swing.JMenuItem(aCase.getText(1313));
      oI4.setIcon(new javax.swing.ImageIcon(AppContext.class.getResource("/16_16/markall16.png")));
      contextmenu.add(oI4);
      oI4.addActionListener(new SelectAllAction(tf));
   }
}
