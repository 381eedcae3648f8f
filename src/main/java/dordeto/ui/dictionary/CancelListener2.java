/*
 * Handles the cancel button by only hiding the dialog, so its record is never validated, stored or
 * reported to the callback.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelListener2 implements ActionListener {
	private DeliveryTextDialog dialog;

	CancelListener2(DeliveryTextDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		dialog.setVisible(false);
	}

}
