/*
 * Calls the panel's accept listener when Enter is pressed in the status table; does nothing while
 * no listener has been set.
 */
package dordeto.ui.dictionary;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class StatusTableKeyAdapter extends KeyAdapter {
	private StatusPanel panel;
	StatusTableKeyAdapter(StatusPanel panel) {
		this.panel = panel;
	}
	@Override
	public final void keyPressed(KeyEvent ke) {
		if (ke.getKeyCode() == KeyEvent.VK_ENTER && panel.listener != null) {
			panel.listener.accept();
		}
	}
}
