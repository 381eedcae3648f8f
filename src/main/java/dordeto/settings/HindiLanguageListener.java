/*
 * Handles the Hindi language choice: it first clears the language selection in InvoiceUtil, checks
 * the Hindi item, then switches the program language to "hi".
 */
package dordeto.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import dordeto.AppContext;

final class HindiLanguageListener implements ActionListener {

    private AppContext ct;

    HindiLanguageListener(AppContext ct) {
        this.ct = ct;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        InvoiceUtil.clearLanguageSelection();
        InvoiceUtil.hindiItem.setSelected(true);
        InvoiceUtil.changeLanguage(ct, "hi");
    }
}
