/*
 * Action listener that ignores every event; it holds the MainWindow it was built with but does
 * nothing with it.
 */
package dordeto;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NoOpActionRelay implements ActionListener {
    private MainWindow owner;

    NoOpActionRelay(MainWindow owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // no-op
    }
}
