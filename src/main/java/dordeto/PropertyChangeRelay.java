/*
 * Property change listener that ignores every event, so registering it changes nothing; it holds
 * the MainWindow it was built with.
 */
package dordeto;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class PropertyChangeRelay implements PropertyChangeListener {
    private MainWindow owner;

    PropertyChangeRelay(MainWindow owner) {
        this.owner = owner;
    }

    @Override
    public final void propertyChange(PropertyChangeEvent evt) {
        // no-op
    }
}
