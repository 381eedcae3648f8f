/*
 * Waits for Enter to be released and then writes a fixed index into a ValueHolder, unless the
 * release comes too soon after this listener was created; typed and pressed events are ignored.
 */
package dordeto.fromTemplate;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

final class EnterKeyListener2 implements KeyListener {

    private long createdAt;
    private ValueHolder target;
    private int index;

    EnterKeyListener2(long createdAt, ValueHolder target, int index) {
        this.createdAt = createdAt;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void keyTyped(KeyEvent e) {
    }

    @Override
    public final void keyPressed(KeyEvent e) {
    }

    @Override
    public final void keyReleased(KeyEvent e) {
        int keyCode = e.getKeyCode();
        if (keyCode == KeyEvent.VK_ENTER) {
            e.getWhen();
            // ignore an Enter release that arrives right after the listener was created
            if (e.getWhen() < createdAt + 300) {
                return;
            }
            // Example: with createdAt 1000, a release stamped 1299 is dropped and one stamped 1300
            // sets the index.
            target.setValue(index);
        }
    }
}
