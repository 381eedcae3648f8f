/*
 * Edit button listener; it opens every selected article in view mode through
 * ArticlePanel.viewSelected.
 */
package dordeto.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditListener implements ActionListener {
	
	private ArticlePanel	owner;
	
	EditListener(ArticlePanel owner) {
		this.owner	= owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		ArticlePanel					owner	= this.owner;
		owner.viewSelected();
	}
	
}
