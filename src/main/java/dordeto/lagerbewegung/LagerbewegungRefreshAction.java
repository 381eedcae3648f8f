/*
 * Passes each action event to LagerbewegungPanel.onRefresh, which clears the filter, selects the
 * first period and redraws the panel's table.
 */
package dordeto.lagerbewegung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LagerbewegungRefreshAction implements ActionListener {
    private LagerbewegungPanel owner;

    LagerbewegungRefreshAction(LagerbewegungPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        LagerbewegungPanel.onRefresh(owner, e);
    }
}
