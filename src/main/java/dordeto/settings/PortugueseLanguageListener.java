/*
 * Handles the Portuguese language choice: it first clears the language selection in InvoiceUtil,
 * checks the Portuguese item, then switches the program language to code "pt".
 */
package dordeto.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import dordeto.AppContext;

final class PortugueseLanguageListener implements ActionListener {

    private AppContext ct;

    PortugueseLanguageListener(AppContext ct) {
        this.ct = ct;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        InvoiceUtil.clearLanguageSelection();
        InvoiceUtil.portugueseItem.setSelected(true);
        InvoiceUtil.changeLanguage(ct, "pt");
    }
}
