/*
 * Passes each action event to LagerbewegungPanel.onExport with its panel, which writes the panel's
 * table out through AppLog.exportTable.
 */
package dordeto.lagerbewegung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LagerbewegungExportAction implements ActionListener {
    private LagerbewegungPanel owner;

    LagerbewegungExportAction(LagerbewegungPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        LagerbewegungPanel.onExport(owner, e);
    }
}
