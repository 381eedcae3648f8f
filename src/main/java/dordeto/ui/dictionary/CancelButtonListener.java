/*
 * Hides the given delivery status dialog when the button fires, without saving anything.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelButtonListener implements ActionListener {

    private DeliveryStatusDialog dialog;
    
    CancelButtonListener(DeliveryStatusDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void actionPerformed(ActionEvent evt) { 
        dialog.setVisible(false);
    }
    
}
