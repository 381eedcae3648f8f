/*
 * Forwards each key press on the listened component to SupplierGroupPanel.tableKeyPressed;
 * releases and typed keys are ignored.
 */
package dordeto.ui.dictionary;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class KeyPressAdapter extends KeyAdapter {
	private SupplierGroupPanel panel;

	KeyPressAdapter(SupplierGroupPanel aThis) {
		super();
		panel = aThis;
	}

	@Override
	public final void keyPressed(KeyEvent aE) {
		panel.tableKeyPressed(aE);
	}
}
