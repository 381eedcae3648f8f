/*
 * Treats each selection change as a table click with no mouse event, calling onTableClicked with
 * null.
 */
package dordeto.ui.dictionary;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionChangeListener implements ListSelectionListener {
	private ArticleCategoryPanel panel;

	SelectionChangeListener(ArticleCategoryPanel panel) {
		this.panel = panel;
	}
	@Override
	public final void valueChanged(ListSelectionEvent event) {
		panel.onTableClicked(null);
	}
}
