/*
 * On each mouse press over the table, calls LagerbewegungPanel.onTableMousePressed, which opens
 * the selected movement only on a double click.
 */
package dordeto.lagerbewegung;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class LagerbewegungTableMouseAdapter extends MouseAdapter {
    private LagerbewegungPanel owner;

    LagerbewegungTableMouseAdapter(LagerbewegungPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        LagerbewegungPanel.onTableMousePressed(owner, e);
    }
}
