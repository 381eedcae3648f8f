/*
 * Mouse listener that shows a text component's popup menu when the platform's popup trigger comes
 * with a mouse release. Before showing the menu, it sets menu entries 2 and 4 by the component's
 * editability and moves focus to the component.
 */
package dordeto.fromTemplate;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.text.JTextComponent;

final class TextContextMenuListener extends MouseAdapter {

	private JTextComponent component; 
	private JPopupMenu menu;

	TextContextMenuListener (JTextComponent component, JPopupMenu menu) {
		super();
		this.component = component;
		this.menu = menu;
	}

	public final void mouseReleased (MouseEvent evt) {
		if (evt.isPopupTrigger()) {

			// Eintraege 2 und 4 nur bei bearbeitbarem Textfeld aktivieren
			boolean editable = component.isEditable();
			if (editable) {
				// getComponent indexes the menu's children, separators included, so the menu needs
				// at least five components.
				menu.getComponent (2).setEnabled (true);
				menu.getComponent (4).setEnabled (true);
			} else {
				menu.getComponent (2).setEnabled (false);
				menu.getComponent (4).setEnabled (false);
			}

			component.requestFocus();
			menu.show (evt.getComponent(), evt.getX(), evt.getY());
		}
	}
}
