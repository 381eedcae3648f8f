/*
 * Mouse listener on the article table that opens the selected rows when a press has a click count
 * of 2.
 */
package dordeto.artikel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class TableDoubleClickListener extends MouseAdapter {
	
	private ArticlePanel	owner;
	
	TableDoubleClickListener(ArticlePanel owner) {
		this.owner	= owner;
	}
	
	@Override
	public final void mousePressed(MouseEvent e) {
		MouseEvent ev	= e;
		ArticlePanel					owner	= this.owner;
		// By the second press the first click has already selected the row, so viewSelected finds
		// it.
		if (ev != null && ev.getClickCount() == 2) {
			owner.viewSelected();
		}
	}
	
}
