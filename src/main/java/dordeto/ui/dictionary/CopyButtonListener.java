/*
 * Passes each action event of the copy button on to copyButton_actionPerformed of the
 * ArticleStatusPanel it was built with.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CopyButtonListener implements ActionListener {
	private ArticleStatusPanel panel;

	CopyButtonListener(ArticleStatusPanel panel) {
		this.panel = panel;
	}
	@Override
	public final void actionPerformed(ActionEvent ae) {
		panel.copyButton_actionPerformed(ae);
	}
}
