/*
 * Copies the article's current id into the holder shared with the model. It then fires a full data
 * change and shows the new row count; 3 rows give "3".
 */
package dordeto.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeliveryRefreshListener implements ActionListener {
	private LieferungTab owner;
	
	DeliveryRefreshListener(LieferungTab owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		LieferungTab aPanel = owner;
		
		aPanel.idHolder.setArtikelId(aPanel.artikel.getIdArtikel());
		aPanel.model.fireTableDataChanged();
		aPanel.countLabel.setText("" + aPanel.table.getRowCount());

	}

}
