/*
 * Passes each key press to LiefpositionDialog's static quantity-field handler together with the
 * dialog given at construction; releases do nothing, and typed events keep KeyAdapter's empty
 * default.
 */
package dordeto.delivery;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class DialogKeyAdapter extends KeyAdapter {
    private LiefpositionDialog dialog;

    DialogKeyAdapter(final LiefpositionDialog dlg) {
        this.dialog = dlg;
    }

    @Override
    public final void keyPressed(final KeyEvent event) {
        LiefpositionDialog.quantityFieldKeyPressed(this.dialog, event);
    }

    @Override
    public final void keyReleased(final KeyEvent e) {
        // nothing to do on release
    }
}
