/*
 * Exports the delivery tab's table through AppLog.exportTable, using the application context
 * stored in the tab. It reads the tab's package-private fields directly.
 */
package dordeto.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import dordeto.AppLog;

final class DeliveryExportListener implements ActionListener {
	private LieferungTab owner;
	
	DeliveryExportListener(LieferungTab owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		LieferungTab aPanel = owner;
		
		String title = aPanel.getTitle();
		title = title + " " + AppLog.getDateSuffix(aPanel.app);
		AppLog.exportTable(aPanel.app, aPanel.table);

	}

}
