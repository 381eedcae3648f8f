/*
 * Print button listener; it builds the same ExportDialog as the PDF listener but calls showPrint
 * instead.
 */
package dordeto.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import dordeto.fromTemplate.ExportDialog;

final class PrintListener implements ActionListener {
	
	private ArticlePanel	owner;
	
	PrintListener(ArticlePanel owner) {
		this.owner	= owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		ArticlePanel					owner	= this.owner;
		//Drucken und PDF Dialog
		String documentTitle	= owner.context.getText(1375);
		ExportDialog drucken	= new ExportDialog(owner.context, owner.table, documentTitle, owner);
		drucken.showPrint();
	}
	
}
