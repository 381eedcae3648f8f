/*
 * Passes each property change event on to the StockPanel's storage-tree handler, which reacts to
 * changes in the storage tree.
 */
package dordeto.ui.stock;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class StockPropertyForwarder implements PropertyChangeListener {

	private StockPanel owner;

	StockPropertyForwarder(StockPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void propertyChange(PropertyChangeEvent e) {
		owner.storageTreePropertyChange(e);
	}
}
