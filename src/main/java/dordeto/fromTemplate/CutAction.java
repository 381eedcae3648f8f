/*
 * Cuts the selected text to the clipboard with JTextComponent.cut, but only when the component's
 * toolkit returns a system clipboard; otherwise it does nothing.
 */
package dordeto.fromTemplate;

import java.awt.datatransfer.Clipboard;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.text.JTextComponent;

final class CutAction implements ActionListener {
	private JTextComponent component;

	CutAction (JTextComponent component) {
		this.component = component;
	}

	public final void actionPerformed (ActionEvent actionEvent) {
		Clipboard systemClipboard = component.getToolkit().getSystemClipboard();
		if (systemClipboard != null) {
			component.cut();
		}
	}
}
