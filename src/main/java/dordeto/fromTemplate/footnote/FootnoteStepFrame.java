/*
 * A wizard window that shows the steps supplied by the AppContext one at a time. The back and
 * forward buttons move between them by calling showPanel with the neighbouring index. The owner,
 * the step list, the current index and the dirty and standalone flags are package-visible so those
 * listeners can read and change them. The constructor builds the layout and lets each step attach
 * to the frame. It then calls refresh and showPanel(0) to load the owner's texts and the first
 * step, and centres the window. refresh can be called again later to reapply texts and fonts.
 */
package dordeto.fromTemplate.footnote;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;

import dordeto.AppContext;

public final class FootnoteStepFrame
extends JFrame {

    /**
     * Supplies texts by numeric id, the step list, and the main frame that is shown again on close
     * or finish.
     */
    AppContext owner;
    /**
     * When false, Escape hides the frame and finishing with changes exits the process; when true,
     * finishing with changes opens a new main window instead.
     */
    boolean standalone = false;
    /**
     * Steps in display order, read from the owner once in the constructor; if the list is null or
     * empty, showPanel does nothing.
     */
    List<Step> panels;
    /**
     * showPanel stores this without a range check; the button logic keeps it within 0..size-1.
     */
    int currentIndex = 0;

    /**
     * Set by markDirty and never cleared in this class; FinishListener reads it on the last step.
     */
    boolean dirty = false;

    private JButton finishButton;
    private JButton backButton;
    private JLabel titleLabel;
    private JLabel descriptionLabel;
    /**
     * Stays in the holder when there are no steps, because showPanel returns before replacing the
     * holder's content.
     */
    private JLabel emptyLabel;
    private JPanel panelHolder;
    private JPanel buttonBar;

    /**
     * When at least one step exists, refresh and showPanel overwrite the fixed German labels set
     * below with the owner's texts.
     */
    public FootnoteStepFrame(AppContext owner, boolean standalone) {
        Image icon = Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/Icon.png"));
        FootnoteStepFrame.loadIcon(icon, this);
        this.owner = owner;
        this.standalone = standalone;
        this.panels = owner.getSteps();
        this.titleLabel = new JLabel();
        this.descriptionLabel = new JLabel();
        this.buttonBar = new JPanel();
        this.finishButton = new JButton();
        this.backButton = new JButton();
        this.panelHolder = new JPanel();
        this.emptyLabel = new JLabel();
        // Disposing the window fires windowClosed, which is how FrameCloseListener brings the main
        // frame back.
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        this.setResizable(false);
        this.addWindowListener(new FrameCloseListener(this));
        // Style 1 is Font.BOLD; the 0 below is Font.PLAIN.
        this.titleLabel.setFont(new Font("Arial", 1, 24));
        this.titleLabel.setText("Schritt 5 von 5");
        this.descriptionLabel.setFont(new Font("Arial", 0, 24));
        this.descriptionLabel.setText("Fu\u00dfnote festlegen");
        this.finishButton.setIcon(new ImageIcon(this.getClass().getResource("/1rightarrow 24-24.png")));
        this.finishButton.setText(" Fertig");
        this.finishButton.addActionListener(new FinishListener(this));
        this.backButton.setIcon(new ImageIcon(this.getClass().getResource("/1leftarrow 24-24.png")));
        this.backButton.setText("Zur\u00fcck");
        this.backButton.addActionListener(new BackListener(this));
        GroupLayout groupLayout = new GroupLayout(this.buttonBar);
        this.buttonBar.setLayout(groupLayout);
        // A flexible leading gap pushes the back and finish buttons to the right edge; vertically
        // they share one baseline.
        groupLayout.setHorizontalGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, groupLayout.createSequentialGroup().addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(this.backButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.finishButton).addContainerGap()));
        groupLayout.setVerticalGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(groupLayout.createSequentialGroup().addContainerGap().addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.finishButton).addComponent(this.backButton)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        this.emptyLabel.setText("Kein Panel hinzugef\u00fcgt.");
        GroupLayout holderLayout = new GroupLayout(this.panelHolder);
        this.panelHolder.setLayout(holderLayout);
        holderLayout.setHorizontalGroup(holderLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(holderLayout.createSequentialGroup().addContainerGap().addComponent(this.emptyLabel).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        // At this point the holder contains only emptyLabel with a trailing gap below it, and the
        // pack call measures the frame from that.
        holderLayout.setVerticalGroup(holderLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(holderLayout.createSequentialGroup().addContainerGap().addComponent(this.emptyLabel).addContainerGap(381, Short.MAX_VALUE)));
        GroupLayout groupLayout2 = new GroupLayout(this.getContentPane());
        this.getContentPane().setLayout(groupLayout2);
        groupLayout2.setHorizontalGroup(groupLayout2.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(groupLayout2.createSequentialGroup().addContainerGap().addGroup(groupLayout2.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(this.titleLabel, GroupLayout.Alignment.LEADING).addComponent(this.descriptionLabel, GroupLayout.Alignment.LEADING)).addContainerGap(503, Short.MAX_VALUE)).addComponent(this.buttonBar, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(this.panelHolder, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        // Title and description stack at the top; panelHolder takes all remaining height, and it
        // spans the full width like the button bar.
        groupLayout2.setVerticalGroup(groupLayout2.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(groupLayout2.createSequentialGroup().addContainerGap().addComponent(this.titleLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.descriptionLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.panelHolder, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.buttonBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)));
        // pack runs before any step panel is inserted, and the frame is not resizable, so its size
        // comes from the layout above; the centring below uses this size.
        this.pack();
        // Steps receive the frame before refresh calls their refreshState.
        for (Step step : this.panels) {
            step.attach(this);
        }
        if (!standalone) {
            this.getRootPane().registerKeyboardAction(
                    new EscapeListener(this),
                    KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                    JComponent.WHEN_IN_FOCUSED_WINDOW);
        }
        this.refresh();
        this.showPanel(0);
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension screenSize = toolkit.getScreenSize();
        // Centres on the default screen; for example, a 1920x1080 screen and a 700x500 frame give
        // x=610 and y=290.
        int x = (screenSize.width - this.getWidth()) / 2;
        int y = (screenSize.height - this.getHeight()) / 2;
        // In first-screen mode only x is recomputed, from the first device's width, while y keeps
        // the default screen value; if no device is reported, the location is left as it is.
        if (AppContext.useFirstScreen()) {
            GraphicsDevice[] screenDevices = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
            if (screenDevices.length > 0) {
                x = (screenDevices[0].getDefaultConfiguration().getBounds().width - this.getWidth()) / 2;
                this.setLocation(x, y);
            }
            return;
        }
        this.setLocation(x, y);
    }

    /**
     * Reloads the window title (text 63) and the back label (text 64), lets each step update
     * itself, and applies custom fonts if that mode is on. It then reshows the current step so the
     * button and counter texts are rebuilt.
     */
    public final void refresh() {
        this.setTitle(this.owner.getText(63));
        this.backButton.setText(this.owner.getText(64));
        for (Step step : this.panels) {
            step.refreshState();
        }
        // In custom font mode the finish button uses the title font, and showPanel and
        // showNextButton leave its icon unchanged.
        if (this.owner.isCustomFontMode()) {
            this.titleLabel.setFont(AppContext.getTitleFont());
            this.descriptionLabel.setFont(AppContext.getSubtitleFont());
            this.finishButton.setFont(AppContext.getTitleFont());
        }
        this.showPanel(this.currentIndex);
    }

    /**
     * Callers must pass 0..size-1; otherwise panels.get throws after currentIndex has already been
     * changed.
     */
    void showPanel(int index) {
        if (this.panels == null || this.panels.isEmpty()) {
            return;
        }
        this.currentIndex = index;
        // The last step turns the forward button into the finish button (text 67, text right of
        // the icon). A single step is both first and last and takes this branch, so back is shown
        // only when an earlier step exists.
        if (index == this.panels.size() - 1) {
            if (this.panels.size() > 1) {
                this.backButton.setVisible(true);
            } else {
                this.backButton.setVisible(false);
            }
            this.finishButton.setText(" " + this.owner.getText(67));
            this.finishButton.setHorizontalTextPosition(JButton.RIGHT);
            if (!this.owner.isCustomFontMode()) {
                this.finishButton.setIcon(new ImageIcon(this.getClass().getResource("/correct_24.png")));
            }
        } else if (index == 0) {
            this.backButton.setVisible(false);
            this.showNextButton();
        } else {
            this.backButton.setVisible(true);
            this.showNextButton();
        }
        JPanel panel = this.panels.get(index).getPanel();
        // BorderLayout lets the step panel fill the holder; removeAll drops emptyLabel or the
        // previous step's panel.
        this.panelHolder.setLayout(new BorderLayout());
        this.panelHolder.removeAll();
        this.panelHolder.add(panel);
        // Forces the swapped-in panel to be drawn right away instead of waiting for the next
        // repaint.
        this.panelHolder.repaint();
        this.panelHolder.updateUI();
        this.panelHolder.paintAll(this.panelHolder.getGraphics());
        // the step text template uses "1" and "5" as placeholders for the current and total step
        String stepText = this.owner.getText(65);
        // Marking both digits first keeps the replacements apart; replacing them directly with
        // index 4 of 7 steps would turn "1 von 5" into "5 von 5" and then into "7 von 7". Every 1
        // and 5 in the text is treated as a marker.
        stepText = stepText.replace("1", "#1#");
        stepText = stepText.replace("5", "#5#");
        stepText = stepText.replace("#1#", String.valueOf(index + 1));
        stepText = stepText.replace("#5#", String.valueOf(this.panels.size()));
        this.titleLabel.setText(stepText);
        this.descriptionLabel.setText(this.panels.get(index).getDescription());
    }

    /**
     * Gives the forward button the next role (text 66, text left of the arrow) and puts back the
     * arrow icon that the last-step branch replaced.
     */
    private void showNextButton() {
        this.finishButton.setText(this.owner.getText(66));
        this.finishButton.setHorizontalTextPosition(JButton.LEFT);
        if (!this.owner.isCustomFontMode()) {
            this.finishButton.setIcon(new ImageIcon(this.getClass().getResource("/1rightarrow 24-24.png")));
        }
    }

    /**
     * Once set, the flag stays true for the rest of this frame's life.
     */
    public final void markDirty(boolean markProjectDirty) {
        this.dirty = true;
    }

    /**
     * Blocks until the image has loaded so that the window gets a complete icon; if the wait is
     * interrupted, the icon is still set.
     */
    private static void loadIcon(Image icon, Frame parent) {
        MediaTracker tracker = new MediaTracker(parent);
        tracker.addImage(icon, 0);
        try {
            tracker.waitForAll();
        }
        catch (InterruptedException ignored) {
        }
        parent.setIconImage(icon);
    }
}
