/*
 * Modal dialog over the main frame for entering the name of a new status, limited to 30
 * characters. The save button and Enter in the name field run the same steps: duplicate check,
 * add, save and callback, in SaveStatusListener and StatusSaveCallback. Cancel and Escape only
 * hide the dialog. Those listeners read the package-private app, callback and nameField fields
 * when they fire.
 */
package dordeto.ui.dictionary;

import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import dordeto.AppContext;
import dordeto.dto.DokumentStatusDto;
import dordeto.fromTemplate.AboutDialog;
import dordeto.fromTemplate.MessageListener;
import dordeto.fromTemplate.TmListeners;

@SuppressWarnings("serial")
public final class StatusDialog extends JDialog {
	AppContext app;
	MessageListener callback;

	private javax.swing.JButton cancelButton;
	private javax.swing.JButton saveButton;
	private javax.swing.JLabel statusLabel;

	JTextField nameField;

	/**
	 * Creates new form StatusDialog
	 */
	public StatusDialog(AppContext app, DokumentStatusDto deva, MessageListener callback) {
		// The dialog is modal, so setVisible(true) in AddStatusListener blocks until the dialog is
		// hidden or closed.
		super(app.getMainFrame(), true);

		statusLabel = new javax.swing.JLabel();
		nameField = new javax.swing.JTextField();
		cancelButton = new javax.swing.JButton();
		saveButton = new javax.swing.JButton();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		// The title and texts set here are overwritten by language-pack texts at the end of the
		// constructor.
		setTitle("Geldkonto");

		statusLabel.setText("Status:");
		statusLabel.setToolTipText("");

		// Icons come from the classpath root; a missing file makes getResource return null, and
		// the ImageIcon constructor then throws.
		cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cancel_24.png")));
		cancelButton.setText("Abbrechen");
		cancelButton.addActionListener(new CancelStatusListener(this));
		
		saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save 24-24.png")));
		saveButton.setText("Speichern");
		saveButton.addActionListener(new SaveStatusListener(this));

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// The buttons sit right-aligned under the field, pushed by a gap that prefers 71 pixels
		// and can grow to fill extra width.
		layout.setHorizontalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(layout.createSequentialGroup()
						.addComponent(statusLabel)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(nameField)
					)
					.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
						.addGap(0, 71, Short.MAX_VALUE)
						.addComponent(saveButton)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(cancelButton)
					)
				)
				.addContainerGap()
			)
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(nameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(statusLabel)
				)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(cancelButton)
					.addComponent(saveButton)
				)
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			)
		);

		// pack must come before centering, since getWidth and getHeight stay zero until the dialog
		// has been sized.
		pack();
		// Escape schliesst den Dialog
		EscapeKeyListener escUndoGroup = new EscapeKeyListener(this);
		KeyStroke esc = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
		// WHEN_IN_FOCUSED_WINDOW makes Escape work whichever component inside the dialog has
		// focus.
		getRootPane().registerKeyboardAction(escUndoGroup, esc, JComponent.WHEN_IN_FOCUSED_WINDOW);
		// Dialog zentrieren
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Dimension screenSize = toolkit.getScreenSize();
		// For a 1920x1080 screen and a 400x120 dialog, x = 760 and y = 480.
		int x = (screenSize.width - getWidth())/2;
		int y = (screenSize.height - getHeight())/2;
		// With several screens, x is recomputed from the width of the first device
		// getScreenDevices returns, while y is kept; if that array is empty, setLocation is not
		// called and the dialog keeps its default position.
		boolean multiScreen = AppContext.isMultiScreen();
		if (multiScreen) {
			// Auf dem ersten Bildschirm zentrieren
			GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
			GraphicsDevice[] screens = env.getScreenDevices();
			if(screens.length > 0) {
				int screenW = screens[0].getDefaultConfiguration().getBounds().width;
				x = (screenW - getWidth())/2;
				setLocation(x, y);
			}
		} else {
			setLocation(x, y);
		}
		this.app = app;
		this.callback = callback;
		// Eingaben einschraenken
		AboutDialog.setMaxLength(nameField, 30);
		// EnterListener setzen, um Enter zu Speichern zu machen
		StatusSaveCallback callback2 = new StatusSaveCallback(this);
		TmListeners.bindEnterListener(callback2, nameField);
		// Spachdialoge anpassen
		setTitle(app.getText(3));
		statusLabel.setText(app.getText(3)+":");
		saveButton.setText(app.getText(4));
		cancelButton.setText(app.getText(5));
	}

}
