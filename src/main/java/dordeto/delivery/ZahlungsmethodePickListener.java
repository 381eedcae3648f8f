/*
 * On each button press, opens a SelectionDialog built from the PaymentPanel's AppContext, a
 * ZahlungsmethodePanel and a ZahlungsmethodePickCallback.
 */
package dordeto.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import dordeto.ui.dictionary.SelectionDialog;
import dordeto.util.ComboBoxUtil;
import dordeto.ui.dictionary.ZahlungsmethodePanel;

final class ZahlungsmethodePickListener implements ActionListener {

    private PaymentPanel panel;

    ZahlungsmethodePickListener(final PaymentPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        // The dialog panel gets the combo box's current text as its starting point, and the
        // callback writes the picked method back into the same PaymentPanel.
        new SelectionDialog(this.panel.texts,
                new ZahlungsmethodePanel(this.panel.texts,
                        ComboBoxUtil.getSelectedText(this.panel.zahlungsmethodeBox)),
                new ZahlungsmethodePickCallback(this.panel)).setVisible(true);
    }
}
