/*
 * Handles the Italian language choice: it first clears the language selection in InvoiceUtil,
 * checks the Italian item, then switches the program language to "it".
 */
package dordeto.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import dordeto.AppContext;

final class ItalianLanguageListener implements ActionListener {

    private AppContext ct;

    ItalianLanguageListener(AppContext ct) {
        this.ct = ct;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        InvoiceUtil.clearLanguageSelection();
        InvoiceUtil.italianItem.setSelected(true);
        InvoiceUtil.changeLanguage(ct, "it");
    }
}
