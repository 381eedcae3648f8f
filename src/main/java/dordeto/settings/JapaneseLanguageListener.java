/*
 * Handles the Japanese language choice: it first clears the language selection in InvoiceUtil,
 * checks the Japanese item, then switches the program language to "ja".
 */
package dordeto.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import dordeto.AppContext;

final class JapaneseLanguageListener implements ActionListener {

    private AppContext ct;

    JapaneseLanguageListener(AppContext ct) {
        this.ct = ct;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        InvoiceUtil.clearLanguageSelection();
        InvoiceUtil.japaneseItem.setSelected(true);
        InvoiceUtil.changeLanguage(ct, "ja");
    }
}
