/*
 * Handles the Finnish language choice: it first clears the language selection in InvoiceUtil,
 * checks the Finnish item, then switches the program language to "fi".
 */
package dordeto.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import dordeto.AppContext;

final class FinnishLanguageListener implements ActionListener {

    private AppContext ct;

    FinnishLanguageListener(AppContext ct) {
        this.ct = ct;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        InvoiceUtil.clearLanguageSelection();
        InvoiceUtil.finnishItem.setSelected(true);
        InvoiceUtil.changeLanguage(ct, "fi");
    }
}
