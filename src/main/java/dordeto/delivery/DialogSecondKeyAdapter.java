/*
 * Sends each key press to LiefpositionDialog's static price-field handler with the dialog given at
 * construction; key releases are ignored, and typed events keep KeyAdapter's default.
 */
package dordeto.delivery;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class DialogSecondKeyAdapter extends KeyAdapter {
    private LiefpositionDialog dialog;

    DialogSecondKeyAdapter(final LiefpositionDialog dlg) {
        this.dialog = dlg;
    }

    @Override
    public final void keyPressed(final KeyEvent e) {
        LiefpositionDialog.priceFieldKeyPressed(this.dialog, e);
    }

    @Override
    public final void keyReleased(KeyEvent e) {
        // nothing to do on release
    }
}
