/*
 * Handles the Korean language choice: it first clears the language selection in InvoiceUtil,
 * checks the Korean item, then switches the program language to "ko".
 */
package dordeto.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import dordeto.AppContext;

final class KoreanLanguageListener implements ActionListener {

    private AppContext ct;

    KoreanLanguageListener(AppContext ct) {
        this.ct = ct;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        InvoiceUtil.clearLanguageSelection();
        InvoiceUtil.koreanItem.setSelected(true);
        InvoiceUtil.changeLanguage(ct, "ko");
    }
}
