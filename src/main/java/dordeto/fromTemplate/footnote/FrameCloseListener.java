/*
 * Shows the main frame again once the step frame is disposed, for example by its close button;
 * merely hiding the frame does not trigger this.
 */
package dordeto.fromTemplate.footnote;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class FrameCloseListener extends WindowAdapter {

    private FootnoteStepFrame frame;

    FrameCloseListener(FootnoteStepFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void windowClosed(WindowEvent e) {
        this.frame.owner.getMainFrame().setVisible(true);
    }
}
