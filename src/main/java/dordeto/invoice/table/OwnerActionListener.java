/*
 * Passes each Swing action event, together with the panel it was created for, to the static
 * InvoiceTablePanel.onAction.
 */
package dordeto.invoice.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OwnerActionListener implements ActionListener {

    private InvoiceTablePanel owner;

    OwnerActionListener(InvoiceTablePanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        InvoiceTablePanel.onAction(this.owner, evt);
    }
}
