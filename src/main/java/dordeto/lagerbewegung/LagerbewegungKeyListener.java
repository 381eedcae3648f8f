/*
 * Key listener for a LagerbewegungPanel; the press and release handlers only read the owner
 * reference, and key-typed events keep KeyAdapter's empty default.
 */
package dordeto.lagerbewegung;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class LagerbewegungKeyListener extends KeyAdapter {
    private LagerbewegungPanel owner;

    LagerbewegungKeyListener(LagerbewegungPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void keyPressed(KeyEvent e) {
        LagerbewegungPanel unused = this.owner;
    }

    @Override
    public final void keyReleased(KeyEvent e) {
        LagerbewegungPanel unused = this.owner;
    }
}
