/*
 * Sends each key press to LiefpositionDialog's static tax-rate-box handler with the stored dialog;
 * other key events keep KeyAdapter's empty defaults.
 */
package dordeto.delivery;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class DialogThirdKeyAdapter extends KeyAdapter {
    private LiefpositionDialog dialog;

    DialogThirdKeyAdapter(final LiefpositionDialog dlg) {
        this.dialog = dlg;
    }

    @Override
    public final void keyPressed(final KeyEvent e) {
        LiefpositionDialog.taxRateBoxKeyPressed(this.dialog, e);
    }
}
