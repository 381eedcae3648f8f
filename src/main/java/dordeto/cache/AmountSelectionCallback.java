package dordeto.cache;

import dordeto.dto.TmBetrag;
import dordeto.fromTemplate.MessageListener;

/**
 * <p>Callback, der den Betrag aus dem Steuerrechner übernimmt.</p>
 *
 */
final class AmountSelectionCallback implements MessageListener {

    /**
     * Receives the result of the TaxCalculatorDialog opened by showTaxCalculator and writes it
     * into the dialog's amount field.
     */
    private InvoicePositionDialog dialog;

    /**
     *
     * @param dialog InvoicePositionDialog
     */
    AmountSelectionCallback(final InvoicePositionDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * This method shows the received amount and sets the cursor in
     * the amount field.
     *
     * @param message Object
     */
    @Override
    public final void onMessage(final Object message) {

        // Messages of any other type leave the field unchanged, but focus still returns to the
        // amount field.
        if (message instanceof TmBetrag) {

            TmBetrag amount = (TmBetrag) message;

            this.dialog.amountField.setText(amount.getTmbetragToGui(this.dialog.app));
        }

        this.dialog.amountField.requestFocus();
    }
}
