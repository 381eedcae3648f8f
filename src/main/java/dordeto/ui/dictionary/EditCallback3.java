/*
 * Handles the result of an edit dialog by rebuilding the Vertragsart table and then selecting the
 * returned VertragsartDto, so the edited row stays highlighted.
 */
package dordeto.ui.dictionary;

import dordeto.dto.VertragsartDto;
import dordeto.fromTemplate.MessageListener;

/**
 * Lädt die Tabelle neu und selektiert die übergebene Vertragsart.
 */
final class EditCallback3 implements MessageListener {

    private VertragsartPanel panel;

    EditCallback3(VertragsartPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onMessage(Object result) {
        panel.reloadTable();
        panel.selectRow((VertragsartDto) result);
    }
}
