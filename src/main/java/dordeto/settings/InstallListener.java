/*
 * Opens the download page on the host given by text 10 of the app context, choosing the German
 * page name when the language is "de".
 */
package dordeto.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import dordeto.AppContext;

final class InstallListener implements ActionListener {

	private UpdateDialog dialog;

	InstallListener(UpdateDialog updatedialog) {
		this.dialog = updatedialog;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		if(dialog.app.getLanguage().equals("de")) {
			String url = "http://"+dialog.app.getText(10)+"/herunterladen.html";
			AppContext.openUrl(dialog.app, url);
		} else {
			String url = "http://"+dialog.app.getText(10)+"/download.html";
			AppContext.openUrl(dialog.app, url);
		}
		// The whole JVM terminates right after the browser request, without hiding the dialog
		// first.
		System.exit(0);
	}
}
