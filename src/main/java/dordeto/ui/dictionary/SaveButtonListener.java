/*
 * Calls save on the given delivery status dialog each time the attached button fires.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveButtonListener implements ActionListener {

    private DeliveryStatusDialog dialog;
    
    SaveButtonListener(DeliveryStatusDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void actionPerformed(ActionEvent evt) { 
        dialog.save();
    }
    
}
