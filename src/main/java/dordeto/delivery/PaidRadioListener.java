/*
 * On each action from the paid radio button, moves keyboard focus to the PaymentPanel's paid date
 * field so the date can be typed.
 */
package dordeto.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PaidRadioListener implements ActionListener {

    private PaymentPanel panel;

    PaidRadioListener(final PaymentPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        this.panel.paidDateField.requestFocus();
    }
}
