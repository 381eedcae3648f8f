/*
 * Hosts a SelectablePanel in a modal dialog owned by the application frame, with accept and cancel
 * buttons below it. The dialog registers itself as the panel's accept listener. As a result, the
 * OK button and any double-click or Enter the panel forwards all end in accept, which passes the
 * selected item to the callback and hides the dialog. Cancel and the Escape key are wired to a
 * HideListener rather than to accept.
 */
package dordeto.ui.dictionary;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

import dordeto.AppContext;
import dordeto.fromTemplate.MessageListener;

public final class SelectionDialog extends JDialog implements ActivationListener {
	private AppContext context;
	private SelectablePanel content;
	private MessageListener callback;
	
	private JButton okButton;
	private JButton cancelButton;
	private JPanel contentPanel;
	private JPanel buttonPanel;
	
	public SelectionDialog(AppContext context, SelectablePanel panel, MessageListener callback) {
		super(context.getFrame(), true);
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Dimension screenSize = toolkit.getScreenSize();
		// The width is two thirds of the screen and the height is 50 pixels less than the screen.
		// For example, 1920×1080 gives 1280×1030, while on 1366×768 the width of 911 is raised to
		// the 1100 minimum, giving 1100×718.
		setPreferredSize(new Dimension((int) Math.round(screenSize.width / 1.5), screenSize.height - 50));
		if (getPreferredSize().width < 1100) {
			setPreferredSize(new Dimension(1100, screenSize.height - 50));
		} 
		contentPanel = new JPanel();
		buttonPanel = new JPanel();
		okButton = new JButton();
		cancelButton = new JButton();
		this.context = context;

		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		// Empty placeholder layout; it is replaced by a BorderLayout once the hosted panel is
		// added.
		GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
		contentPanel.setLayout(contentPanelLayout);
		contentPanelLayout.setHorizontalGroup(
			contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGap(0, 0, Short.MAX_VALUE)
		);
		contentPanelLayout.setVerticalGroup(
			contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGap(0, 377, Short.MAX_VALUE)
		);

		okButton.setIcon(new ImageIcon(getClass().getResource("/correct_24.png")));
		okButton.setText("Eintrag übernehmen");
		okButton.addActionListener(new ForwardingActionListener(this));

		cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_24.png")));
		cancelButton.setText("Abbrechen");
		cancelButton.addActionListener(new HideListener(this));
		
		GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
		buttonPanel.setLayout(buttonPanelLayout);
		buttonPanelLayout.setHorizontalGroup(
			buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(buttonPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(okButton)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(cancelButton)
				.addContainerGap(142, Short.MAX_VALUE)
			)
		);
		buttonPanelLayout.setVerticalGroup(
			buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(buttonPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(okButton)
					.addComponent(cancelButton)
				)
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			)
		);

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
				.addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			)
		);
		// pack sizes the window from the preferred size set above, before the hosted panel is
		// added.
		pack();
		ActionListener escapeListener = new HideListener(this);
		KeyStroke ks = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
		// Escape is bound on the root pane for the whole focused window and uses the same listener
		// type as the cancel button.
		getRootPane().registerKeyboardAction(escapeListener, ks, JComponent.WHEN_IN_FOCUSED_WINDOW);

		content = panel;
		this.callback = callback;
		// Registering this dialog lets the panel call accept on a double-click or Enter.
		content.setAcceptListener(this);
		this.setTitle(content.getTitle());
		contentPanel.setLayout(new BorderLayout());
		// The panel must be a JPanel, or this cast throws. The BorderLayout set above lets it fill
		// the content area.
		JPanel panel2 = (JPanel) panel;
		contentPanel.add(panel2);
		contentPanel.repaint();
		contentPanel.updateUI();
		contentPanel.paintAll(contentPanel.getGraphics());
		// Centres the dialog horizontally at the top edge: a width of 1280 on a 1920 screen gives
		// x = 320, y = 0. With several screens the first device's width is used, and if no devices
		// are reported the location is not set.
		int i = (screenSize.width - getWidth()) / 2;
		if (AppContext.isMultiScreen()) {
			GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
			GraphicsDevice[] gs = ge.getScreenDevices();
			if (gs.length > 0) {
				int mainScreenWidth = gs[0].getDefaultConfiguration().getBounds().width;
				i = (mainScreenWidth - getWidth()) / 2;
				setLocation(i, 0);
			}
		} else {
			setLocation(i, 0);
		}
		// The translated texts replace the German defaults set above.
		okButton.setText(context.translate(406));
		cancelButton.setText(context.translate(5));
	}
	
	@Override
	public final void accept() {
		// For any panel type other than 0, accept does nothing and the dialog stays open.
		if (content.getPanelType() != 0) return;
		Object result = content.getSelectedItem();
		// With nothing selected, the user gets a message and the dialog stays open. Otherwise the
		// callback runs before the dialog is hidden, not disposed.
		if (result == null) {
			context.showMessage(context.translate(407));
			return;
		}
		callback.onMessage(result);
		setVisible(false);
	}

	void onOkButton(ActionEvent event) {
		accept();
	}

	void onCancelButton(ActionEvent event) {
		setVisible(false);
	}
	
}
