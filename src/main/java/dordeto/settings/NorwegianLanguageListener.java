/*
 * Handles the Norwegian language choice: it first clears the language selection in InvoiceUtil,
 * checks the Norwegian item, then switches the program language to code "no".
 */
package dordeto.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import dordeto.AppContext;

final class NorwegianLanguageListener implements ActionListener {

    private AppContext ct;

    NorwegianLanguageListener(AppContext ct) {
        this.ct = ct;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        InvoiceUtil.clearLanguageSelection();
        InvoiceUtil.norwegianItem.setSelected(true);
        InvoiceUtil.changeLanguage(ct, "no");
    }
}
