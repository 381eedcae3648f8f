/*
 * Export button listener; it passes the panel's article table, as currently filtered, to
 * AppLog.exportTable.
 */
package dordeto.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import dordeto.AppLog;

final class ExportListener implements ActionListener {
	
	private ArticlePanel	owner;
	
	ExportListener(ArticlePanel owner) {
		this.owner	= owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		ArticlePanel					owner	= this.owner;
		String documentTitle	= owner.context.getText(1375);
		documentTitle			+= " " + AppLog.getTitleSuffix(owner.context);
		AppLog.exportTable(owner.context, owner.table);
	}
	
}
