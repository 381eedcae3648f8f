/*
 * Sends every mouse press on the listened component into
 * SupplierGroupPanel.editButtonMousePressed; other mouse events keep the adapter's empty defaults.
 */
package dordeto.ui.dictionary;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class DoubleClickAdapter extends MouseAdapter {
	private SupplierGroupPanel panel;
	
	DoubleClickAdapter(SupplierGroupPanel aThis) {
		super();
		panel = aThis;
	}
	
	@Override
	public final void mousePressed(MouseEvent aE) {
		panel.editButtonMousePressed(aE);
	}
}
