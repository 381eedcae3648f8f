/*
 * Action listener that runs ExportDialog.submit, which hides the dialog and then prints or saves;
 * it is attached to the dialog's continue button.
 */
package dordeto.fromTemplate;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ContinueListener implements ActionListener {

	private ExportDialog dialog;
	
	

	
	ContinueListener (ExportDialog dialog) {
		this.dialog = dialog;
	}
	

	
	
	
	
	public final void actionPerformed (ActionEvent ae) {
		dialog.submit();
	}
}
