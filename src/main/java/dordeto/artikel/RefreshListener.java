/*
 * Refresh button listener; it clears every filter input, reloads the category list and reapplies
 * the now empty filter.
 */
package dordeto.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshListener implements ActionListener {
	
	private ArticlePanel	owner;
	
	RefreshListener(ArticlePanel owner) {
		this.owner	= owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		ArticlePanel					owner	= this.owner;
		owner.filterText.setText("");
		// Reloading picks up categories added or removed since the panel was built.
		owner.loadCategories();
		owner.filterLagerCheckBox.setSelected(false);
		// Calls setValue directly, so the cleared inputs reach the filter and the table is
		// redrawn.
		owner.setValue(1);
	}
	
}
