/*
 * Action listener for a LagerbewegungPanel; its handler reads the owner reference into a local and
 * changes no state of the panel.
 */
package dordeto.lagerbewegung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LagerbewegungColumnsAction implements ActionListener {
    private LagerbewegungPanel owner;

    LagerbewegungColumnsAction(LagerbewegungPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        LagerbewegungPanel owner = this.owner;
    }
}
