/*
 * Handles the German language choice: it first clears the language selection in InvoiceUtil,
 * checks the German item, then switches the program language to "de".
 */
package dordeto.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import dordeto.AppContext;

final class GermanLanguageListener implements ActionListener {

    private AppContext ct;

    GermanLanguageListener(AppContext ct) {
        this.ct = ct;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        InvoiceUtil.clearLanguageSelection();
        InvoiceUtil.germanItem.setSelected(true);
        InvoiceUtil.changeLanguage(ct, "de");
    }
}
