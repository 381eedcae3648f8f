/*
 * When the unpaid radio button is chosen, clears the PaymentPanel's paid date and moves focus to
 * the due date field.
 */
package dordeto.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class UnpaidRadioListener implements ActionListener {

    private PaymentPanel panel;

    UnpaidRadioListener(final PaymentPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        // Clearing the paid date means that a later saveTo passes an empty paid date to parseDate.
        this.panel.paidDateField.setText("");
        this.panel.dueDateField.requestFocus();
    }
}
