/*
 * Reacts to a double press on the Edit button: with an accept listener set it accepts the
 * selection, otherwise it opens the editor.
 */
package dordeto.ui.dictionary;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class EditButtonMouseAdapter extends MouseAdapter {
    private DeliveryTypePanel panel;

    EditButtonMouseAdapter(DeliveryTypePanel panel) {
        this.panel = panel;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        if (e != null) {
            // getClickCount is 2 only on the second press of a double click, so single presses
            // fall through.
            if (e.getClickCount() == 2) {
                if (panel.callback != null) {
                    panel.callback.accept();
                } else {
                    panel.editSelected();
                }
            }
        }
    }
}
