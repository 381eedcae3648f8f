/*
 * Forwards each button action, with the panel given at construction, to the static
 * NumberingSettingsPanel.saveButtonActionPerformed.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveButtonListener3 implements ActionListener {

    private NumberingSettingsPanel panel;

    SaveButtonListener3(NumberingSettingsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        NumberingSettingsPanel.saveButtonActionPerformed(panel, e);
    }
}
