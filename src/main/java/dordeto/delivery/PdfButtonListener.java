package dordeto.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import dordeto.fromTemplate.ExportDialog;

/**
 * Within the delivery panel there is a PDF button. Pressing it saves the table
 * as a PDF file.
 */
final class PdfButtonListener implements ActionListener {
    /**
     * The panel this listener operates on.
     * @see dordeto.delivery.LieferungPanel#LieferungPanel(dordeto.tabs.DeliveryPanel, dordeto.AppContext)
     */
    private LieferungPanel panel;

    PdfButtonListener(LieferungPanel lieferungPanel) {
        panel = lieferungPanel;
    }

    /**
     * Holds the action to trigger on user action.
     * @param actionEvent the event
     */
    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        // Uses the same text key, 1374, as the print path and the panel title, so the PDF heading
        // matches them; the panel itself is also handed to the dialog.
        String s = panel.context.getText(1374);
        (new ExportDialog(panel.context, panel.table, s,
                panel)).showPdf();
    }
}
