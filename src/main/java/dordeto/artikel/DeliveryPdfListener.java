/*
 * Opens an ExportDialog in PDF mode for the delivery table. The dialog gets the tab's localized
 * title and the tab itself, which implements Resettable and ValueHolder.
 */
package dordeto.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import dordeto.fromTemplate.ExportDialog;

final class DeliveryPdfListener implements ActionListener {
	private LieferungTab owner;
	
	DeliveryPdfListener(LieferungTab owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		LieferungTab aPanel = owner;
		
		String name = aPanel.getTitle();
		ExportDialog ed = new ExportDialog(aPanel.app, aPanel.table, name, aPanel);
		ed.showPdf();

	}

}
