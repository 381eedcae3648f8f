/*
 * Handles the Swedish language choice: it first clears the language selection in InvoiceUtil,
 * checks the Swedish item, then switches the program language to "se".
 */
package dordeto.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import dordeto.AppContext;

final class SwedishLanguageListener implements ActionListener {

    private AppContext ct;

    SwedishLanguageListener(AppContext ct) {
        this.ct = ct;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        InvoiceUtil.clearLanguageSelection();
        InvoiceUtil.swedishItem.setSelected(true);
        InvoiceUtil.changeLanguage(ct, "se");
    }
}
