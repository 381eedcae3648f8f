/*
 * Clipboard flavor listener that, on every change, replaces the system clipboard contents with an
 * empty string and no clipboard owner.
 */
package dordeto;

import java.awt.Toolkit;
import java.awt.datatransfer.FlavorEvent;
import java.awt.datatransfer.FlavorListener;
import java.awt.datatransfer.StringSelection;

final class ClipboardClearListener implements FlavorListener {
    @Override
    public final void flavorsChanged(FlavorEvent e) {
        Toolkit.getDefaultToolkit().getSystemClipboard()
            .setContents(new StringSelection(""), null);
    }
}
