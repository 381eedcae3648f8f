/*
 * Modal dialog, owned by the app's main frame, that reads a barcode from a text field and passes
 * it on to a MessageListener. The constructor builds the GroupLayout form and places the dialog
 * near the screen centre. It then swaps the placeholder texts for localized messages and binds
 * Escape to a HideDialogListener, and only after that does it set confirmed, which isInitialized
 * reports. setValue is the outgoing path: on OK_OPTION it puts a non-empty code in a list with a
 * fresh TmListeners and hands that list to handler.onMessage. positionWindow lets callers place
 * the dialog again with their own vertical position.
 */
package dordeto.fromTemplate;

import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

import dordeto.AppContext;

@SuppressWarnings("serial")

public final class BarcodeDialog extends javax.swing.JDialog implements ValueHolder {

	/**
	 * Stays false until the constructor's last step, so isInitialized returns true only for a
	 * fully built dialog.
	 */
	private boolean confirmed = false;
	private AppContext app;
	/**
	 * Receives the barcode message from setValue; it is assigned in the constructor after pack().
	 */
	private MessageListener handler;
	
	
	
	
	
	
/* --------------------------------------------------------------------------------------------------------------------------
 * Konstruktor
 * --------------------------------------------------------------------------------------------------------------------------*/	
	public BarcodeDialog (AppContext app, MessageListener handler) {
        
		// Modal with the main frame as owner, so the dialog blocks input to that frame while it is
		// visible.
		super (app.getMainFrame(), true);
        
        barcodeLabel = new javax.swing.JLabel();
        barcodeField = new javax.swing.JTextField();
        closeButton = new javax.swing.JButton();
        infoLabel = new javax.swing.JLabel();

        setDefaultCloseOperation (javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        barcodeLabel.setText ("Strichcode:");

        // Placeholder texts; the localization block further down overwrites them, emptying the
        // field and setting the info label to a single space.
        barcodeField.setText ("jTextField1");

        closeButton.setText ("Schlie\u00dfen");
        closeButton.addFocusListener (new ParentFocusListener (BarcodeDialog.this));
        closeButton.addActionListener (new DialogActionListener (BarcodeDialog.this));

        infoLabel.setText ("jLabel2");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout (getContentPane());
        getContentPane().setLayout (layout);
        layout.setHorizontalGroup (
            layout.createParallelGroup (javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup (layout.createSequentialGroup()
                .addContainerGap()
                .addGroup (layout.createParallelGroup (javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup (javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap (0, 0, Short.MAX_VALUE)
                        .addComponent (closeButton))
                    .addGroup (layout.createSequentialGroup()
                        .addComponent (barcodeLabel)
                        .addPreferredGap (javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup (layout.createParallelGroup (javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent (infoLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent (barcodeField, javax.swing.GroupLayout.DEFAULT_SIZE, 294, Short.MAX_VALUE))))
                .addContainerGap())
        );
        layout.setVerticalGroup (
            layout.createParallelGroup (javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup (layout.createSequentialGroup()
                .addContainerGap()
                .addGroup (layout.createParallelGroup (javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent (barcodeLabel)
                    .addComponent (barcodeField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap (javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent (infoLabel)
                .addGap (18, 18, 18)
                .addComponent (closeButton)
                .addContainerGap (javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // pack() sizes the dialog from the layout; the centring below reads getWidth and
        // getHeight, so it must come after pack.
        pack();
    	
    	this.app = app;
        this.handler = handler;
		
    	HideDialogListener hideDialogActionListener = new HideDialogListener (BarcodeDialog.this);
    	KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke (KeyEvent.VK_ESCAPE, 0);
    	// The binding is on the root pane with WHEN_IN_FOCUSED_WINDOW, so Escape works whichever
    	// child of the dialog has focus.
    	getRootPane().registerKeyboardAction (hideDialogActionListener, escapeKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
    	
    	Toolkit dtk = Toolkit.getDefaultToolkit();
		Dimension screenSize = dtk.getScreenSize();
		int x = (screenSize.width - this.getWidth()) / 2;
		// Centres on the default screen size and lifts the dialog by 100 pixels; e.g. a 1920x1080
		// screen and a 400x200 dialog give x = 760 and y = 440 - 100 = 340.
		int y = (screenSize.height - this.getHeight()) / 2 - 100;
		
		// With several monitors, x is recomputed from the width of the first screen device while y
		// keeps the default-screen value; if no device is reported, setLocation is skipped and the
		// dialog keeps its default position.
		if (AppContext.isMultiMonitor()) {
			
			GraphicsEnvironment environment = GraphicsEnvironment.getLocalGraphicsEnvironment();
			GraphicsDevice[] devices = environment.getScreenDevices();
			if (devices.length > 0) {
				GraphicsConfiguration configuration = devices[0].getDefaultConfiguration();
				Rectangle devicerect = configuration.getBounds();
				x = (devicerect.width - this.getWidth()) / 2;
				this.setLocation (x, y);
			}
			
		} else {
			this.setLocation (x, y);
		}
				    
    	// i18n
    	app.getMessage (1314);
    	setTitle (app.getMessage (1315));
		barcodeLabel.setText (app.getMessage (1314) + ":");
		closeButton.setText (app.getMessage (26));
		barcodeField.setText ("");
		// A single space gives the label a line of text height, whereas an empty text would give
		// it almost no height in the layout.
		infoLabel.setText (" ");
		
		TmListeners.bindTextKeys (BarcodeDialog.this, barcodeField, KeyEvent.VK_UNDEFINED);
		confirmed = true;
	}
// Ende Konstruktor

	




/* --------------------------------------------------------------------------------------------------------------------------
 * Windows-Position auf dem Bildschirm
 * --------------------------------------------------------------------------------------------------------------------------*/	
	public final void positionWindow (int y) {
		
		// Same centring as the constructor, but y comes from the caller unchanged; only x is
		// derived, e.g. screen width 1920 and dialog width 400 give x = 760.
		Toolkit dtk = Toolkit.getDefaultToolkit();
		Dimension screenSize = dtk.getScreenSize();
		int x = (screenSize.width - getWidth()) / 2;
		
		// Multi-monitor handling matches the constructor: x uses the first device's width, and
		// nothing moves when no device is reported.
		if (AppContext.isMultiMonitor()) {
			
			GraphicsEnvironment environment = GraphicsEnvironment.getLocalGraphicsEnvironment();
			GraphicsDevice[] devices = environment.getScreenDevices();
			if (devices.length > 0) {
				GraphicsConfiguration configuration = devices[0].getDefaultConfiguration();
				Rectangle devicerect = configuration.getBounds();
				x = (devicerect.width - getWidth()) / 2;
				setLocation (x, y);
			}
			
		} else {
			setLocation (x, y);
		}
	}
// Ende Postion auf dem Bildschirm berechnen
	

	
	
	
	
/* --------------------------------------------------------------------------------------------------------------------------
 * Listener
 * --------------------------------------------------------------------------------------------------------------------------*/	
	final void barcodeFieldFocusGained(java.awt.event.FocusEvent e) {
		// Redirects focus to barcodeField so that keyboard input lands in the text field.
		barcodeField.requestFocusInWindow();
	}

	final void dialogCancelBarCodeActionPerformed(java.awt.event.ActionEvent e) {
		// Hides the dialog without disposing it, so the same instance and its field contents can
		// be shown again.
		setVisible(false);
	}

	@Override
	public final boolean isInitialized() {
		return confirmed;
	}


	@Override
	public final void setValue (int value) {
		
		// Only OK_OPTION triggers sending; any other value is ignored.
		if (value == JOptionPane.OK_OPTION) {
        	
			String code = barcodeField.getText();
        	// An empty field sends nothing and returns without changing the dialog.
        	if (code.isEmpty()) return;
        	
        	TmListeners listeners = new TmListeners (BarcodeDialog.this);

    		// Element 0 of the message is the barcode string and element 1 is a TmListeners built
    		// on this dialog.
    		List<Object> message = new ArrayList<>();
    		message.add (code);
    		message.add (listeners);
    		handler.onMessage (message);
        }
	}
// Ende Listener
	
	
	
	

/* --------------------------------------------------------------------------------------------------------------------------
 * Felder
 * --------------------------------------------------------------------------------------------------------------------------*/
    private javax.swing.JButton closeButton;
    /**
     * Package-private, unlike closeButton and barcodeLabel, so other classes in this package can
     * read or set it directly.
     */
    javax.swing.JTextField barcodeField;
    private javax.swing.JLabel barcodeLabel;
    /**
     * Package-private like barcodeField; it holds a single space after construction.
     */
    javax.swing.JLabel infoLabel;
// Ende Felder
}
