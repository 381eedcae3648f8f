/*
 * Change listener that forwards each state change, with its stored MainWindow, to the static
 * MainWindow.handleStateChange800.
 */
package dordeto;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class StateRelay800 implements ChangeListener {
    private MainWindow owner;

    StateRelay800(MainWindow owner) {
        this.owner = owner;
    }

    @Override
    public final void stateChanged(ChangeEvent e) {
        MainWindow.handleStateChange800(owner, e);
    }
}
