/*
 * Forwards each componentShown event to formComponentShown on the given DeliveryNotePanel, while
 * the other ComponentAdapter callbacks keep their empty default bodies.
 */
package dordeto.delivery;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class PanelShownListener extends ComponentAdapter {

    // Referenz auf das übergeordnete Panel
    private DeliveryNotePanel panel;

    PanelShownListener(DeliveryNotePanel panel) {
        super();
        this.panel = panel;
    }

    @Override
    public final void componentShown(ComponentEvent e) {
        panel.formComponentShown(e);
    }

}
