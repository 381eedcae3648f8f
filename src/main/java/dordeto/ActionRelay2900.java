/*
 * Action listener that forwards each event, with the MainWindow it was built with, to the static
 * MainWindow.handleAction2900.
 */
package dordeto;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionRelay2900 implements ActionListener {
    private MainWindow owner;

    ActionRelay2900(MainWindow owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        MainWindow.handleAction2900(owner, e);
    }
}
