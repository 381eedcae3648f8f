/*
 * Forwards each click of the add button to addButtonActionPerformed of the VertragsartPanel given
 * at construction, passing the event along.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddButtonListener5 implements ActionListener {

    private VertragsartPanel panel;

    AddButtonListener5(VertragsartPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        panel.addButtonActionPerformed(evt);
    }
}
