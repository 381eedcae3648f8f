/*
 * Handles the Polish language choice: it first clears the language selection in InvoiceUtil,
 * checks the Polish item, then switches the program language to "pl".
 */
package dordeto.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import dordeto.AppContext;

final class PolishLanguageListener implements ActionListener {

    private AppContext ct;

    PolishLanguageListener(AppContext ct) {
        this.ct = ct;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        InvoiceUtil.clearLanguageSelection();
        InvoiceUtil.polishItem.setSelected(true);
        InvoiceUtil.changeLanguage(ct, "pl");
    }
}
