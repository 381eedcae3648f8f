/*
 * Action listener that forwards each event, with the MainWindow it was built with, to the static
 * MainWindow.handleAction3000.
 */
package dordeto;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionRelay3000 implements ActionListener {
    private MainWindow owner;

    ActionRelay3000(MainWindow owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        MainWindow.handleAction3000(owner, e);
    }
}
