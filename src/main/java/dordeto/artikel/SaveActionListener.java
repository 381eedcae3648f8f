/*
 * Calls ArtikelEditPanel.save() on each action; the boolean result is ignored, so the panel's own
 * state shows the outcome.
 */
package dordeto.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveActionListener implements ActionListener {
	
	private ArtikelEditPanel panel;
	
	SaveActionListener(ArtikelEditPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		panel.save();
	}
}
