/*
 * Action listener that hides the given ExportDialog without submitting; ExportDialog binds it to
 * the Escape key.
 */
package dordeto.fromTemplate;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelListener implements ActionListener {

	private ExportDialog dialog;
	
	

	
	CancelListener (ExportDialog dialog) {
		this.dialog = dialog;
	}
	

	
	
	
	
	public final void actionPerformed (ActionEvent ae) {
		dialog.setVisible (false);
	}
}
