/*
 * Action listener that forwards each event, with the MainWindow it was built with, to the static
 * MainWindow.handleAction1100.
 */
package dordeto;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionRelay1100 implements ActionListener {
    private MainWindow owner;

    ActionRelay1100(MainWindow owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        MainWindow.handleAction1100(owner, e);
    }
}
