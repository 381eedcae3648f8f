/*
 * Forwards each click of the delete button to deleteButtonActionPerformed of the VertragsartPanel
 * given at construction, with its event.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeleteButtonListener5 implements ActionListener {

    private VertragsartPanel panel;

    DeleteButtonListener5(VertragsartPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        panel.deleteButtonActionPerformed(evt);
    }
}
