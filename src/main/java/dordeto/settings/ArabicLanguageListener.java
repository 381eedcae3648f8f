/*
 * Handles the Arabic language choice: it first clears the language selection in InvoiceUtil,
 * checks the Arabic item, then switches the program language to "ar".
 */
package dordeto.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import dordeto.AppContext;

final class ArabicLanguageListener implements ActionListener {

    private AppContext ct;

    ArabicLanguageListener(AppContext ct) {
        this.ct = ct;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        InvoiceUtil.clearLanguageSelection();
        InvoiceUtil.arabicItem.setSelected(true);
        InvoiceUtil.changeLanguage(ct, "ar");
    }
}
