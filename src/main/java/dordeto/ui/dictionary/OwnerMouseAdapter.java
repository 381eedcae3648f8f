/*
 * Forwards mouse-press events to editButton_mousePressed on the ArticleStatusPanel given at
 * construction.
 */
package dordeto.ui.dictionary;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class OwnerMouseAdapter extends MouseAdapter {
    private ArticleStatusPanel owner;

    OwnerMouseAdapter(ArticleStatusPanel per) {
        super();
        this.owner = per;
    }

    public final @Override
	void mousePressed(MouseEvent e) {
        owner.editButton_mousePressed(e);
    }
}
