/*
 * Button action that opens the tax calculator by calling showTaxCalculator on the
 * InvoicePositionDialog it was built with; the event itself is not used.
 */
package dordeto.cache;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>Öffnet den Steuerrechner.</p>
 *
 */
final class TaxCalculatorListener implements ActionListener {

    private InvoicePositionDialog dialog;

    TaxCalculatorListener(final InvoicePositionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {

        this.dialog.showTaxCalculator();
    }
}
