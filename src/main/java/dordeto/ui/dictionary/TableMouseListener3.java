/*
 * Forwards every mouse press to the panel's editButtonMouseClicked method, passing the event
 * through so click counts stay available.
 */
package dordeto.ui.dictionary;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class TableMouseListener3 extends MouseAdapter {
	private DeliveryTextPanel panel;

	TableMouseListener3(DeliveryTextPanel p) {
		panel = p;
	}

	@Override
	public final void mousePressed(MouseEvent arg0) {
		panel.editButtonMouseClicked(arg0);
	}
}
