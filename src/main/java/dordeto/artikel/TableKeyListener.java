/*
 * Key listener on the article table; both handlers read the owning panel and take no further
 * action.
 */
package dordeto.artikel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class TableKeyListener extends KeyAdapter {
	
	private ArticlePanel	owner;
	
	TableKeyListener(ArticlePanel owner) {
		this.owner	= owner;
	}
	
	@Override
	public final void keyPressed(KeyEvent e) {
		ArticlePanel					owner	= this.owner;
	}
	
	@Override
	public final void keyReleased(KeyEvent ke) {
		ArticlePanel					owner	= this.owner;
	}
	
}
