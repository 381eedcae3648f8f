/*
 * Handles the Danish language choice: it first clears the language selection in InvoiceUtil,
 * checks the Danish item, then switches the program language to "dk".
 */
package dordeto.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import dordeto.AppContext;

final class DanishLanguageListener implements ActionListener {

    private AppContext ct;

    DanishLanguageListener(AppContext ct) {
        this.ct = ct;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        InvoiceUtil.clearLanguageSelection();
        InvoiceUtil.danishItem.setSelected(true);
        InvoiceUtil.changeLanguage(ct, "dk");
    }
}
