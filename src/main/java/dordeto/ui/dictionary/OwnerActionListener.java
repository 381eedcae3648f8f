/*
 * Forwards action events to editButton_actionPerformed on the ArticleStatusPanel given at
 * construction.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OwnerActionListener implements ActionListener {
    private ArticleStatusPanel owner;

    OwnerActionListener(ArticleStatusPanel per) {
        this.owner = per;
    }

    public final @Override
	void actionPerformed(ActionEvent e) {
        owner.editButton_actionPerformed(e);
    }
}
