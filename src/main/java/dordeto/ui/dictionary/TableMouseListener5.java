/*
 * Forwards each mouse press, not click or release, with its event to
 * VertragsartPanel.tableSelectionChanged.
 */
package dordeto.ui.dictionary;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class TableMouseListener5 extends MouseAdapter {

    private VertragsartPanel panel;

    TableMouseListener5(VertragsartPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void mousePressed(MouseEvent evt) {
        panel.tableSelectionChanged(evt);
    }
}
