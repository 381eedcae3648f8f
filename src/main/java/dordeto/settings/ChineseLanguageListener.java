/*
 * Handles the Chinese language choice: it first clears the language selection in InvoiceUtil,
 * checks the Chinese item, then switches the program language to "zh".
 */
package dordeto.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import dordeto.AppContext;

final class ChineseLanguageListener implements ActionListener {

    private AppContext ct;

    ChineseLanguageListener(AppContext ct) {
        this.ct = ct;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        InvoiceUtil.clearLanguageSelection();
        InvoiceUtil.chineseItem.setSelected(true);
        InvoiceUtil.changeLanguage(ct, "zh");
    }
}
