/*
 * Modal dialog that collects a title, subtitle and comment and then turns the given JTable into an
 * HTML document, which is either printed or saved. showPrint or showPdf sets mode and shows the
 * dialog. The continue button (through ContinueListener), or setValue with OK_OPTION, calls
 * submit, which hides the dialog and branches on mode. Around the slow work, startWait and
 * stopWait switch a wait cursor and call reset and refresh on the Resettable listener. Escape
 * hides the dialog through CancelListener without submitting.
 */
package dordeto.fromTemplate;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;

import dordeto.AppContext;
import dordeto.AppLog;

@SuppressWarnings("serial")

public final class ExportDialog extends javax.swing.JDialog implements ValueHolder {
    
	/**
	 * Source of the localized texts and of the operator name used for the default subtitle and for
	 * the saved document's name.
	 */
	private AppContext app;
	private String title;
	/**
	 * Notified by startWait (reset) and stopWait (refresh) around printing or saving.
	 */
	private Resettable listener;
	/**
	 * "drucken" selects printing in submit, and every other value, including "pdf", selects
	 * saving. It is null until showPrint or showPdf runs, and submit calls mode.equals, so one of
	 * those two must come first.
	 */
	private String mode;
	/**
	 * Rendered into HTML by HtmlPrinter.buildHtmlDocument in both branches of submit.
	 */
	private JTable table;
	/**
	 * Set only as the constructor's last step, so isInitialized reports a fully built dialog.
	 */
	private boolean confirmed = false;
    
    
    
    
    
    
/* --------------------------------------------------------------------------------------------------------------------------
 * Felder
 * --------------------------------------------------------------------------------------------------------------------------*/

	private javax.swing.JLabel ExportDialog_commentLabel;
	private javax.swing.JLabel ExportDialog_subtitleLabel;
	private javax.swing.JLabel ExportDialog_titleLabel;
	private javax.swing.JScrollPane ExportDialog_commentScrollPane;
	private javax.swing.JTextArea ExportDialog_commentTextArea;
	private javax.swing.JButton ExportDialog_continueButton;
	private javax.swing.JTextField ExportDialog_subtitleTextField;
	private javax.swing.JTextField ExportDialog_titleTextField;
// Ende Felder





    
/* --------------------------------------------------------------------------------------------------------------------------
 * Konstruktor
 * --------------------------------------------------------------------------------------------------------------------------*/	
	public ExportDialog (AppContext app, JTable table, String title, Resettable listener) {
    	
    	super (app.getMainFrame(), true);
    	
    	ExportDialog_titleLabel = new javax.swing.JLabel();
		ExportDialog_titleTextField = new javax.swing.JTextField();
		ExportDialog_subtitleTextField = new javax.swing.JTextField();
		ExportDialog_subtitleLabel = new javax.swing.JLabel();
		ExportDialog_commentScrollPane = new javax.swing.JScrollPane();
		ExportDialog_commentTextArea = new javax.swing.JTextArea();
		ExportDialog_continueButton = new javax.swing.JButton();
		ExportDialog_commentLabel = new javax.swing.JLabel();
		
		setDefaultCloseOperation (javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		
		ExportDialog_titleLabel.setText ("Titel:");
		
		ExportDialog_titleTextField.setText ("jTextField1");

		ExportDialog_subtitleTextField.setText ("jTextField2");
	
		ExportDialog_subtitleLabel.setText ("Untertitel:");

		ExportDialog_commentTextArea.setColumns (20);
		// Style 0 is the plain font style, at size 13 points.
		ExportDialog_commentTextArea.setFont (new java.awt.Font ("Arial Unicode MS", 0, 13));
		ExportDialog_commentTextArea.setRows (5);
		ExportDialog_commentScrollPane.setViewportView (ExportDialog_commentTextArea);

		ExportDialog_continueButton.setText ("Weiter");
		// The continue button is the dialog's normal path into submit.
		ExportDialog_continueButton.addActionListener (new ContinueListener (ExportDialog.this));
	
		ExportDialog_commentLabel.setText ("Kommentar:");

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout (getContentPane());
		getContentPane().setLayout (layout);
		layout.setHorizontalGroup (
				layout.createParallelGroup (javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup (layout.createSequentialGroup()
						.addContainerGap()
						.addGroup (layout.createParallelGroup (javax.swing.GroupLayout.Alignment.LEADING)
								.addGroup (layout.createSequentialGroup()
										.addGroup (layout.createParallelGroup (javax.swing.GroupLayout.Alignment.TRAILING)
												.addComponent (ExportDialog_titleLabel)
												.addComponent (ExportDialog_subtitleLabel)
												.addComponent (ExportDialog_commentLabel))
										.addPreferredGap (javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup (layout.createParallelGroup (javax.swing.GroupLayout.Alignment.LEADING)
												.addComponent (ExportDialog_titleTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 420, Short.MAX_VALUE)
												.addComponent (ExportDialog_subtitleTextField)
												.addComponent (ExportDialog_commentScrollPane)))
										.addGroup (javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
												.addGap (0, 0, Short.MAX_VALUE)
												.addComponent (ExportDialog_continueButton)))
										.addContainerGap())
		);
		layout.setVerticalGroup (
				layout.createParallelGroup (javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup (layout.createSequentialGroup()
						.addContainerGap()
						.addGroup (layout.createParallelGroup (javax.swing.GroupLayout.Alignment.BASELINE)
								.addComponent (ExportDialog_titleLabel)
								.addComponent (ExportDialog_titleTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
								.addPreferredGap (javax.swing.LayoutStyle.ComponentPlacement.RELATED)
								.addGroup (layout.createParallelGroup (javax.swing.GroupLayout.Alignment.BASELINE)
										.addComponent (ExportDialog_subtitleTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
										.addComponent (ExportDialog_subtitleLabel))
										.addPreferredGap (javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup (layout.createParallelGroup (javax.swing.GroupLayout.Alignment.LEADING)
												.addComponent (ExportDialog_commentScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
												.addComponent (ExportDialog_commentLabel))
												.addPreferredGap (javax.swing.LayoutStyle.ComponentPlacement.RELATED)
												.addComponent (ExportDialog_continueButton)
												.addContainerGap (javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		// pack() must run before the centring below, which reads the packed width and height.
		pack();
	
		this.app = app;
		this.table = table;
		this.title = title;
		this.listener = listener;
    	    	
    	CancelListener cancelActionListener = new CancelListener (ExportDialog.this);
    	KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke (KeyEvent.VK_ESCAPE, 0);
    	// Escape is bound on the root pane for the whole focused window and only hides the dialog;
    	// nothing is printed or saved.
    	getRootPane().registerKeyboardAction (cancelActionListener, escapeKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
    	
    	Toolkit dtk = Toolkit.getDefaultToolkit();
		Dimension screenSize = dtk.getScreenSize();
		int x = (screenSize.width - this.getWidth()) / 2;
		// Centred with no vertical offset, e.g. a 1920x1080 screen and a 500x300 dialog give x =
		// 710 and y = 390.
		int y = (screenSize.height - this.getHeight()) / 2;
		
		// With several monitors, x uses the first device's width while y stays as computed; with
		// no device reported the location is not set.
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
		
		// I18N
		setTitle (title);
		// Labels get localized texts with a trailing colon; the window title is the title argument
		// as given.
		ExportDialog_titleLabel.setText (app.getMessage (668) + ":");
		ExportDialog_subtitleLabel.setText (app.getMessage (669) + ":");
		ExportDialog_commentLabel.setText (app.getMessage (670) + ":");
		ExportDialog_continueButton.setText (app.getMessage (66));
		
		TmListeners.addEnterKeyListener (ExportDialog_commentTextArea);
		
		// Standarwerte
		String filename = title;
		// The title field starts with the dialog title and the subtitle field with the operator
		// name; the user may edit both before submit reads them.
		ExportDialog_titleTextField.setText (filename);
		
		String operator = AppLog.getOperatorName (app);
		ExportDialog_subtitleTextField.setText (operator);
		
		TmListeners.bindTextKeys (ExportDialog.this, ExportDialog_titleTextField, KeyEvent.VK_UNDEFINED);
		TmListeners.bindTextKeys (ExportDialog.this, ExportDialog_subtitleTextField, KeyEvent.VK_UNDEFINED);
		confirmed = true;
	}
// Ende Konstruktor
	
	
	
	
	
	
/* --------------------------------------------------------------------------------------------------------------------------
 * Sichtbarkeit
 * --------------------------------------------------------------------------------------------------------------------------*/	
	public final void showPrint() {
		
		// mode must be set before setVisible(true): the dialog is modal, so that call blocks while
		// the dialog is open, and submit may run during that time.
		mode = "drucken";
		setVisible (true);
	}
	
	
	
	
	
	public final void showPdf() {
		
		// Only "drucken" is ever compared in submit, so this value simply takes the saving branch.
		mode = "pdf";
		setVisible (true);
	}
	
	
	
	
	
	private void startWait() {
		
		// Shows the wait cursor and calls reset on the listener before the HTML is printed or
		// saved.
		setCursor (new Cursor (Cursor.WAIT_CURSOR));
		listener.reset();
	}
	
	
	
	
	
	private void stopWait() {
		
		// Passing null makes the dialog use its parent's cursor again; refresh is the counterpart
		// of reset in startWait.
		setCursor (null);
		listener.refresh();
	}
// Ende Sichtbarkeit
	
	
	

	

/* --------------------------------------------------------------------------------------------------------------------------
 * Listener
 * --------------------------------------------------------------------------------------------------------------------------*/	
	@Override
	public final boolean isInitialized() {
		return confirmed;
	}
    


	
	
	@Override
	public final void setValue (int value) {
		
		// Only OK_OPTION submits; other values leave the dialog as it is.
		if (value == JOptionPane.OK_OPTION) {
			submit();
		}
	}
// Ende Listener
		
	
	
	
	
	
/* --------------------------------------------------------------------------------------------------------------------------
 * bearbeitet die Anfrage (Drucken oder Erzeugen)
 * --------------------------------------------------------------------------------------------------------------------------*/	
	final void submit() {
		
		// The dialog is hidden before any work, so the message dialogs below appear without it.
		setVisible (false);
		if (mode.equals ("drucken")) {
			
			String title = ExportDialog_titleTextField.getText();
			String subtitle = ExportDialog_subtitleTextField.getText();
			String comment = ExportDialog_commentTextArea.getText();
			// In the print branch the HTML is built before startWait, whereas the save branch
			// starts waiting before it builds the HTML.
			String html = HtmlPrinter.buildHtmlDocument (this.table, title, subtitle, comment);
			
			startWait();
			
			try {
				// Any Exception from printing shows a localized error dialog and is logged as
				// text.
				HtmlPrinter.printHtml (html, title);
			} catch (Exception ex) {
				stopWait();
				JOptionPane.showMessageDialog (this, app.getMessage (403), app.getMessage (29), JOptionPane.ERROR_MESSAGE);
				AppLog.logError (ex.toString());
			}
			
			stopWait();

		} else {
			
			// PDF-Dokument erzeugen			
			startWait();
			
			String title = ExportDialog_titleTextField.getText();
			String subtitle = ExportDialog_subtitleTextField.getText();
			String comment = ExportDialog_commentTextArea.getText();
			String html = HtmlPrinter.buildHtmlDocument (this.table, title, subtitle, comment);	
			
			// The document name is the title, a space and the operator name, e.g. title "Bestand"
			// and operator name "op1" give "Bestand op1"; the returned boolean decides whether the
			// success message appears.
			boolean ok = AppLog.saveDocument (app, title + " " + AppLog.getOperatorName (app), html);
			stopWait();
			
			// When saving returns false, nothing more is shown here.
			if (ok) {
				String info = app.getMessage (528);
				String headline = app.getMessage (60);
				JOptionPane.showMessageDialog (this, info, headline, JOptionPane.INFORMATION_MESSAGE);				
			}
		}
	}
// Ende submit
}
// Ende Dialog
