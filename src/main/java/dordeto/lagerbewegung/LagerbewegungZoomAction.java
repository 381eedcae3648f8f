/*
 * Passes each action event to LagerbewegungPanel.onZoom, which opens the selected movement if
 * exactly one row is selected.
 */
package dordeto.lagerbewegung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LagerbewegungZoomAction implements ActionListener {
    private LagerbewegungPanel owner;

    LagerbewegungZoomAction(LagerbewegungPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        LagerbewegungPanel.onZoom(owner, e);
    }
}
