/*
 * Action for the forward button. Before the last step it advances one step. On the last step it
 * saves every step; if the frame was marked dirty, it then either shows a notice built from texts
 * 60 and 68 and exits (when not standalone) or opens a new main window (when standalone). Finally
 * it hides the step frame and shows the main frame.
 */
package dordeto.fromTemplate.footnote;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import dordeto.MainWindow;

final class FinishListener implements ActionListener {

    private FootnoteStepFrame frame;

    FinishListener(FootnoteStepFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        if (this.frame.currentIndex == this.frame.panels.size() - 1) {
            for (Step step : this.frame.panels) {
                step.save();
            }
            if (this.frame.dirty) {
                if (!this.frame.standalone) {
                    String title = this.frame.owner.getText(60);
                    String message = this.frame.owner.getText(68);
                    JOptionPane.showMessageDialog(this.frame.owner.getMainFrame(), message, title, JOptionPane.INFORMATION_MESSAGE);
                    // This ends the whole process, so the two lines after the if block are never
                    // reached on this path.
                    System.exit(0);
                } else {
                    new MainWindow(this.frame.owner);
                }
            }
            this.frame.setVisible(false);
            this.frame.owner.getMainFrame().setVisible(true);
        } else {
            this.frame.showPanel(this.frame.currentIndex + 1);
        }
    }
}
