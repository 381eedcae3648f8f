/*
 * Reacts only to mouse presses, not clicks or releases, and passes each event on to the panel's
 * editButtonMouseClicked handler.
 */
package dordeto.ui.dictionary;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class EditButtonMouseListener2 extends MouseAdapter {

    private VertragsartPanel panel;

    EditButtonMouseListener2(VertragsartPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void mousePressed(MouseEvent evt) {
        panel.editButtonMouseClicked(evt);
    }
}
