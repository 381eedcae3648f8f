/*
 * Action for the back button: shows the step before the frame's current one; showPanel hides this
 * button on the first step.
 */
package dordeto.fromTemplate.footnote;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BackListener implements ActionListener {

    private FootnoteStepFrame frame;

    BackListener(FootnoteStepFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.frame.showPanel(this.frame.currentIndex - 1);
    }
}
