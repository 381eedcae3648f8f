/*
 * Passes each action event to LagerbewegungPanel.onPrint with its panel, opening the export dialog
 * in print mode for the panel's table.
 */
package dordeto.lagerbewegung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LagerbewegungPrintAction implements ActionListener {
    private LagerbewegungPanel owner;

    LagerbewegungPrintAction(LagerbewegungPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        LagerbewegungPanel.onPrint(owner, e);
    }
}
