/*
 * Handles the Russian language choice: it first clears the language selection in InvoiceUtil,
 * checks the Russian item, then switches the program language to "ru".
 */
package dordeto.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import dordeto.AppContext;

final class RussianLanguageListener implements ActionListener {

    private AppContext ct;

    RussianLanguageListener(AppContext ct) {
        this.ct = ct;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        InvoiceUtil.clearLanguageSelection();
        InvoiceUtil.russianItem.setSelected(true);
        InvoiceUtil.changeLanguage(ct, "ru");
    }
}
