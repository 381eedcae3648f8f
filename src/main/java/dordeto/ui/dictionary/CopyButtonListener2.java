/*
 * Passes each action event of the copy button on to copyButtonActionPerformed of the
 * VertragsartPanel it was built with.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CopyButtonListener2 implements ActionListener {

    private VertragsartPanel panel;

    CopyButtonListener2(VertragsartPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        panel.copyButtonActionPerformed(evt);
    }
}
