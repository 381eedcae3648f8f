/*
 * Receives the chosen invoice designation as a message and selects the item with its bezeichnung
 * in the dialog's invoice type combo box.
 */
package dordeto.ui.dictionary;

import dordeto.dto.RechnungsbezeichnungDto;
import dordeto.fromTemplate.MessageListener;
import dordeto.util.ComboBoxUtil;

/**
 * Uebernimmt die im Auswahldialog gewaehlte Rechnungsart in die Vertragsart.
 */
final class InvoiceTypeSelectionListener implements MessageListener {

    private VertragsartDialog dialog;

    InvoiceTypeSelectionListener(VertragsartDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onMessage(Object result) {
        // The result must be a RechnungsbezeichnungDto; any other type throws ClassCastException.
        ComboBoxUtil.selectItem(((RechnungsbezeichnungDto) result).getBezeichnung(), dialog.invoiceTypeCombo);
    }
}
