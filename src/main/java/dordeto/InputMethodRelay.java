/*
 * Input method listener whose caret and text callbacks both do nothing, so registering it leaves a
 * component's input handling unchanged.
 */
package dordeto;

import java.awt.event.InputMethodEvent;
import java.awt.event.InputMethodListener;

final class InputMethodRelay implements InputMethodListener {
    private MainWindow owner;

    InputMethodRelay(MainWindow owner) {
        this.owner = owner;
    }

    @Override
    public final void caretPositionChanged(InputMethodEvent e) {
        // no-op
    }

    @Override
    public final void inputMethodTextChanged(InputMethodEvent e) {
        // no-op
    }
}
