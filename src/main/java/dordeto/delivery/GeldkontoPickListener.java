/*
 * On each button press, opens a SelectionDialog built from the PaymentPanel's AppContext, a
 * GeldkontoPanel and a GeldkontoPickCallback.
 */
package dordeto.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import dordeto.ui.dictionary.GeldkontoPanel;
import dordeto.ui.dictionary.SelectionDialog;
import dordeto.util.ComboBoxUtil;

final class GeldkontoPickListener implements ActionListener {

    private PaymentPanel panel;

    GeldkontoPickListener(final PaymentPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        // The dialog panel gets the combo box's current text as its starting point, and the
        // callback writes the picked account back into the same PaymentPanel.
        new SelectionDialog(this.panel.texts,
                new GeldkontoPanel(this.panel.texts,
                        ComboBoxUtil.getSelectedText(this.panel.geldkontoBox)),
                new GeldkontoPickCallback(this.panel)).setVisible(true);
    }
}
