/*
 * Copies the component's entire text, not only the selection, to the system clipboard as a
 * StringSelection; no clipboard owner is registered, because the owner argument is null.
 */
package dordeto.fromTemplate;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.text.JTextComponent;

final class CopyAction implements ActionListener {

	private JTextComponent component; 

	CopyAction (JTextComponent component) {
		super();
		this.component = component;
	}


	public final void actionPerformed (ActionEvent actionEvent) {
		String copyString = component.getText();
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents (new StringSelection (copyString), null);
	}
}
