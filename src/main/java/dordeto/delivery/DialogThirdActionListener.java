/*
 * Relays each action event to LiefpositionDialog's static article-picking handler, passing along
 * the dialog captured at construction and the unchanged event.
 */
package dordeto.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogThirdActionListener implements ActionListener {
    private LiefpositionDialog dialog;

    DialogThirdActionListener(final LiefpositionDialog dlg) {
        this.dialog = dlg;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        LiefpositionDialog.pickArticleButtonActionPerformed(this.dialog, evt);
    }
}
