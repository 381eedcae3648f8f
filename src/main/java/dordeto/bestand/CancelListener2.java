/*
 * Hides the merge dialog when its cancel button is pressed, leaving every stock entry unchanged
 * and the callback uncalled.
 */
package dordeto.bestand;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelListener2 implements ActionListener {
    CancelListener2(StockMergeDialog dialog_) {
        dialog = dialog_;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        dialog.setVisible(false);
    }

    private StockMergeDialog dialog;
}
