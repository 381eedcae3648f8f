/*
 * Opens every selected delivery in the main frame. With no selection it shows message 785 and
 * stops. Rows for which the model returns null are skipped.
 */
package dordeto.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import dordeto.dto.LieferungDto;

final class DeliveryViewListener implements ActionListener {
	private LieferungTab owner;
	
	DeliveryViewListener(LieferungTab owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent ael) {
		LieferungTab aDeliveryPanel = owner;
		// 1. Validate selection
		int[] selectedRows = aDeliveryPanel.table.getSelectedRows();
		if (selectedRows.length == 0) {
			aDeliveryPanel.app.showMessage(aDeliveryPanel.app.getText(785));
			return;
			
		}
		// 2. Collect selected deliveries
		List<LieferungDto> invoices = new ArrayList<LieferungDto>();
		for (int row : selectedRows) {
			LieferungDto h = null;
			try {
				h = aDeliveryPanel.model.getDelivery(row);

			} catch (Exception exc) {
				aDeliveryPanel.app.showError();
				return;
			}
			if (h != null) {
				invoices.add(h);
			}
		}
		
		// Deliveries are shown only after all rows were read, so an exception on any row shows the
		// error and opens none of them.
		for (LieferungDto invoice : invoices) {
			aDeliveryPanel.app.getMainFrame().showLieferung(invoice);
		}
	}
}
