/*
 * Handles the Spanish language choice: it first clears the language selection in InvoiceUtil,
 * checks the Spanish item, then switches the program language to "es".
 */
package dordeto.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import dordeto.AppContext;

final class SpanishLanguageListener implements ActionListener {

    private AppContext ct;

    SpanishLanguageListener(AppContext ct) {
        this.ct = ct;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        InvoiceUtil.clearLanguageSelection();
        InvoiceUtil.spanishItem.setSelected(true);
        InvoiceUtil.changeLanguage(ct, "es");
    }
}
