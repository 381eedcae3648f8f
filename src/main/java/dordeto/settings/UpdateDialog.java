/*
 * Modal dialog that announces a newer version. It lays out its labels and buttons with GroupLayout
 * and wires Cancel and Escape to hide it and Install to open the download page and exit. It then
 * loads its icon, centers itself, replaces the built-in German texts with localized texts from
 * app, and shows itself from inside the constructor.
 */
package dordeto.settings;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;

import dordeto.AppContext;
import dordeto.MainWindow;

public final class UpdateDialog extends JDialog {

	private JLabel versionLabel = new JLabel();
	private JLabel versionValueLabel = new JLabel();
	private JButton cancelButton = new JButton();
	private JButton installButton = new JButton();
	private JLabel headlineLabel = new JLabel();
	/**
	 * Package-private so that InstallListener can read the language and texts through the dialog.
	 */
	AppContext app;

	public UpdateDialog(AppContext app, MainWindow parent, String versionstring) {
		super(app.getFrame(), true);
		// This applies only to the window's close button; Cancel and Escape just hide the dialog.
		this.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		this.setTitle("Updates");
		versionLabel.setText("Version:");
		versionValueLabel.setText("jLabel2");
		cancelButton.setText("Abbrechen");
		cancelButton.addActionListener(new CancelListener(this));
		installButton.setText("Installieren");
		installButton.addActionListener(new InstallListener(this));
		headlineLabel.setFont(new Font("Tahoma", Font.BOLD, 18));
		headlineLabel.setText("Eine neue Version ist verfügbar");
		GroupLayout layout = new GroupLayout(this.getContentPane());
		this.getContentPane().setLayout(layout);
		// Horizontally, the buttons are pushed right by a growable leading gap of at least 241;
		// the headline and version rows sit flush left with growable trailing gaps.
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
				.addContainerGap(241, Short.MAX_VALUE)
				.addComponent(installButton)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(cancelButton)
				.addContainerGap())
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(headlineLabel)
				.addContainerGap(153, Short.MAX_VALUE))
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(versionLabel)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(versionValueLabel)
				.addContainerGap(340, Short.MAX_VALUE)));
		// Vertically, a stretchable gap between the version row and the buttons keeps the buttons
		// at the bottom; each row is baseline-aligned.
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(headlineLabel)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(versionLabel)
					.addComponent(versionValueLabel))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(cancelButton)
					.addComponent(installButton))
				.addContainerGap()));
		// The size is fixed by packing here and after the version string is set; the localized
		// texts assigned later do not trigger another pack.
		this.pack();
		EscapeListener escapelistener = new EscapeListener(this);
		KeyStroke keystroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
		// WHEN_IN_FOCUSED_WINDOW lets Escape work whichever component inside the dialog has focus.
		this.getRootPane().registerKeyboardAction(escapelistener, keystroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
		this.app = app;
		versionValueLabel.setText(versionstring);
	Image img = Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/Icon.png"));
		// The tracker blocks until the icon has loaded so that setIconImage receives a complete
		// image; an interrupt is ignored and loading continues anyway.
		MediaTracker mt = new MediaTracker(this);
		mt.addImage(img, 0);
		try {
			mt.waitForAll();
		} catch(InterruptedException e) {
		}
		this.setIconImage(img);
		pack();
		cancelButton.requestFocus();
		Toolkit k = Toolkit.getDefaultToolkit();
		Dimension scrnsize = k.getScreenSize();
		// Example: on a 1920x1080 screen a 500x200 dialog is placed at (710, 440).
		int locationx = (scrnsize.width - this.getWidth()) / 2;
		int locationy = (scrnsize.height - this.getHeight()) / 2;
		if(AppContext.isMultiMonitor()) {
			// center horizontally on the first screen only
			GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
			GraphicsDevice[] devices = env.getScreenDevices();
			// The x position uses only the first device's width and ignores its bounds origin.
			// Example: a 1280-wide monitor and a 500-wide dialog give x = 390, while y still comes
			// from the toolkit screen size.
			if(devices.length > 0) {
				int monitor0 = devices[0].getDefaultConfiguration().getBounds().width;
				this.setLocation((monitor0 - this.getWidth()) / 2, locationy);
			}
		} else {
			this.setLocation(locationx, locationy);
		}
		// The title and the install button share text 262.
		this.setTitle(app.getText(262));
		headlineLabel.setText(app.getText(1284));
		if(app.hasCustomFont()) {
			headlineLabel.setFont(AppContext.getCustomFont());
		}
		versionLabel.setText(app.getText(28) + ":");
		installButton.setText(app.getText(262));
		cancelButton.setText(app.getText(5));
		// Because the dialog is modal, this call blocks and the constructor returns only after the
		// dialog has been hidden or disposed.
		this.setVisible(true);
	}
}
