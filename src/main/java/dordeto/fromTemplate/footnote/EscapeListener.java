/*
 * Hides the step frame when Escape is pressed. It only hides the window and does not dispose it,
 * so FrameCloseListener does not run.
 */
package dordeto.fromTemplate.footnote;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EscapeListener implements ActionListener {

    private FootnoteStepFrame frame;

    EscapeListener(FootnoteStepFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.frame.setVisible(false);
    }
}
