/*
 * Handles the English language choice: it first clears the language selection in InvoiceUtil,
 * checks the English item, then switches the program language to "en".
 */
package dordeto.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import dordeto.AppContext;

final class EnglishLanguageListener implements ActionListener {

    private AppContext ct;

    EnglishLanguageListener(AppContext ct) {
        this.ct = ct;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        InvoiceUtil.clearLanguageSelection();
        InvoiceUtil.englishItem.setSelected(true);
        InvoiceUtil.changeLanguage(ct, "en");
    }
}
