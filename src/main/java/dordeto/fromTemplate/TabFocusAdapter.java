/*
 * Handles Tab on key press: it consumes the event so the focused component does not handle that
 * Tab, then moves keyboard focus forward, or backward when Shift is held.
 */
package dordeto.fromTemplate;

import java.awt.KeyboardFocusManager;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class TabFocusAdapter extends KeyAdapter {

    @Override
    public final void keyPressed(KeyEvent e) {
        if (e.getID() == KeyEvent.KEY_PRESSED && e.getKeyCode() == KeyEvent.VK_TAB) {
            e.consume();
            KeyboardFocusManager m = KeyboardFocusManager.getCurrentKeyboardFocusManager();
            if (e.isShiftDown()) {
                m.focusPreviousComponent();
            } else {
                m.focusNextComponent();
            }
        }
    }
}
