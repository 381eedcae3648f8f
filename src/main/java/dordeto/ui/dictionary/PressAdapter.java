/*
 * Calls SupplierGroupPanel.selectionChanged on every mouse press; clicks, releases and other mouse
 * events do nothing here.
 */
package dordeto.ui.dictionary;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class PressAdapter extends MouseAdapter {
	private SupplierGroupPanel panel;
	
	PressAdapter(SupplierGroupPanel aThis) {
		super();
		this.panel = aThis;
	}
	
	@Override
	public final void mousePressed(MouseEvent aE) {
		panel.selectionChanged(aE);
	}
}
