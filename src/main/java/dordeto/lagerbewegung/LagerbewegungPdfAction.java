/*
 * Passes each action event to LagerbewegungPanel.onPdf with its panel, opening the export dialog
 * in PDF mode for that panel's table.
 */
package dordeto.lagerbewegung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LagerbewegungPdfAction implements ActionListener {
    private LagerbewegungPanel owner;

    LagerbewegungPdfAction(LagerbewegungPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        LagerbewegungPanel.onPdf(owner, e);
    }
}
