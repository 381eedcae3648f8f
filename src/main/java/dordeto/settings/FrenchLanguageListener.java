/*
 * Handles the French language choice: it first clears the language selection in InvoiceUtil,
 * checks the French item, then switches the program language to "fr".
 */
package dordeto.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import dordeto.AppContext;

final class FrenchLanguageListener implements ActionListener {

    private AppContext ct;

    FrenchLanguageListener(AppContext ct) {
        this.ct = ct;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        InvoiceUtil.clearLanguageSelection();
        InvoiceUtil.frenchItem.setSelected(true);
        InvoiceUtil.changeLanguage(ct, "fr");
    }
}
