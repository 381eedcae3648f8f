/*
 * Opens an ArticleStatusDialog to create a new status, with no source DTO and no duplication; its
 * StatusAddCallback reloads the panel's rows and reselects the saved status.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddButtonListener implements ActionListener { // package private
	private ArticleStatusPanel panel;

	AddButtonListener(ArticleStatusPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {
		ArticleStatusDialog dialog = new ArticleStatusDialog(panel.app, null, false,
				new StatusAddCallback(panel));
		dialog.setVisible(true);
	}
}
