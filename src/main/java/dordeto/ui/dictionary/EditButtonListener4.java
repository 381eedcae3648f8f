/*
 * Forwards every action event it receives, unchanged, to editButtonActionPerformed of the
 * VertragsartPanel given at construction.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditButtonListener4 implements ActionListener {

    private VertragsartPanel panel;

    EditButtonListener4(VertragsartPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        panel.editButtonActionPerformed(evt);
    }
}
