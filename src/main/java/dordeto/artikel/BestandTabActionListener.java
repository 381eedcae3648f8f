/*
 * Passes each action event, together with the panel given at construction, to ArtikelPanel's
 * static merge handler.
 */
package dordeto.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BestandTabActionListener implements ActionListener {
	private ArtikelPanel tab;

	BestandTabActionListener(ArtikelPanel tab) {
		this.tab = tab;
	}

	@Override
	public final void actionPerformed(ActionEvent ael) {
		ArtikelPanel.mergeFirstButtonActionPerformed(this.tab, ael);
	}

}
