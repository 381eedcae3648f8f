/*
 * Action listener for the period combo box; its handler only reads the owner reference, and it
 * changes nothing on the panel.
 */
package dordeto.lagerbewegung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LagerbewegungPeriodListener implements ActionListener {
    private LagerbewegungPanel owner;

    LagerbewegungPeriodListener(LagerbewegungPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        LagerbewegungPanel dialog = this.owner;
    }
}
