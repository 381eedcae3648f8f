/*
 * Action listener bound to the ArticlePanel given at construction, which it keeps as its owner.
 */
package dordeto.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ParentActionListener implements ActionListener {
	
	private ArticlePanel owner;
	
	ParentActionListener(ArticlePanel owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		ArticlePanel p = owner;
	}

}
