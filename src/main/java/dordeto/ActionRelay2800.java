/*
 * Action listener that forwards each event, with the MainWindow it was built with, to the static
 * MainWindow.handleAction2800.
 */
package dordeto;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionRelay2800 implements ActionListener {
    private MainWindow owner;

    ActionRelay2800(MainWindow owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        MainWindow.handleAction2800(owner, e);
    }
}
